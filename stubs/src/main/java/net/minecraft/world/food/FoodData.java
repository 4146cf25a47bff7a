// Stand-in for Minecraft's net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

/**
 * No exhaustion or ticking, unlike the game.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    public void eat(FoodProperties food) {
        foodLevel = Math.clamp(food.nutrition() + foodLevel, 0, 20);
        saturationLevel = Math.clamp(food.saturation() + saturationLevel, 0, foodLevel);
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}

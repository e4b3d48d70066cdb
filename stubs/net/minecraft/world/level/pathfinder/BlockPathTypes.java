// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    DOOR_IRON_CLOSED, DOOR_WOOD_CLOSED, LEAVES
}

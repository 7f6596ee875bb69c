/*
 * Eight screen positions a menu can be anchored to; ModLoader picks LEFT_CENTER.
 */
package com.ZalneRix.MinecraftDungeons;

public enum AnchorPosition {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM;
}

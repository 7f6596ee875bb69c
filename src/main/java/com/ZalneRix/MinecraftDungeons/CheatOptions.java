/*
 * Declares seven setting entries, each built from a key, a display label and a kind number, and
 * exposes them in a fixed order through VALUES. The first six use kind 0 and the last uses kind 1.
 * ExpandedPanel draws kind 1 entries as buttons and kind 0 entries as rows.
 */
package com.ZalneRix.MinecraftDungeons;

public final class CheatOptions {

    private static final SettingItem INVINCIBLE = new SettingItem("Invincible", "无敌", 0);

    private static final SettingItem HIGH_DAMAGE = new SettingItem("HighDamage", "高伤害", 0);

    private static final SettingItem HIGH_MOVE_SPEED = new SettingItem("HighMoveSpeed", "高移速", 0);

    private static final SettingItem UNLIMITED_ARROWS = new SettingItem("Quantidade", "无限箭", 0);

    private static final SettingItem ROLL_NO_COOLDOWN = new SettingItem("RolamentoDelay", "翻滚无CD", 0);

    private static final SettingItem UNLIMITED_DIAMOND = new SettingItem("UDiamond", "无限宝石", 0);

    private static final SettingItem ADD_TNT = new SettingItem("addTNT", "加TNT", 1);

    public static final SettingItem[] VALUES = new SettingItem[]{
        INVINCIBLE,
        HIGH_DAMAGE,
        HIGH_MOVE_SPEED,
        UNLIMITED_ARROWS,
        ROLL_NO_COOLDOWN,
        UNLIMITED_DIAMOND,
        ADD_TNT
    };

}

/*
 * Bukkit's ItemMeta is an interface.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Minecraft server (Bukkit API): an item's display name, lore and enchantment. */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private String enchantment;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }

    /** An enchanted item glows. */
    public void addEnchant(String enchantment, int level) {
        // Keeps only the last enchantment, by name, where Bukkit keeps each one added.
        this.enchantment = enchantment + " " + level;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\"" + (lore == null ? "" : " " + lore) + (enchantment == null ? "" : " enchanted " + enchantment);
    }
}

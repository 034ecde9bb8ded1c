package org.bukkit.inventory.meta;

/** Stand-in for the Minecraft server (Bukkit API): a skull's meta, with its owner, a player name or a texture. */
public class SkullMeta extends ItemMeta {
    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return super.toString() + " owner " + owner;
    }
}

package simple.brainsynder.api;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for SimpleAPI: builds a player skull (SKULL_ITEM of data 3) of an owner, a player name or a base64 texture. */
public class SkullMaker extends ItemMaker {
    private String owner;

    public SkullMaker() {
        super(Material.SKULL_ITEM, (byte) 3);
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public ItemStack create() {
        ItemStack skull = super.create();
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwner(owner);
        skull.setItemMeta(meta);
        return skull;
    }
}

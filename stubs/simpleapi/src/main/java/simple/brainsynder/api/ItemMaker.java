/*
 * Collects a name, lore lines and a glow flag, then create builds a one-item stack, setting only
 * the meta parts given.
 */
package simple.brainsynder.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for SimpleAPI: builds an item with a name, lore lines and a glow; "&" colour codes become "§". */
public class ItemMaker {
    private final Material material;
    private final byte data;
    private final List<String> lore = new ArrayList<>();
    private String name;
    private boolean enchanted;

    public ItemMaker(Material material) {
        this(material, (byte) 0);
    }

    public ItemMaker(Material material, byte data) {
        this.material = material;
        this.data = data;
    }

    public void setName(String name) {
        this.name = name.replace('&', '§');
    }

    public void addLoreLine(String line) {
        lore.add(line.replace('&', '§'));
    }

    public void enchant() {
        enchanted = true;
    }

    public ItemStack create() {
        ItemStack item = new ItemStack(material, 1, data);
        ItemMeta meta = item.getItemMeta();
        if (name != null) meta.setDisplayName(name);
        if (!lore.isEmpty()) meta.setLore(lore);
        if (enchanted) meta.addEnchant("DURABILITY", 1);
        item.setItemMeta(meta);
        return item;
    }
}

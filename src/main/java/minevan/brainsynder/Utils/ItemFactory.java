/*
 * Builds player-head items: each starts from create(Material, byte, String) as a one-item
 * SKULL_ITEM stack with data 3 and a white display name, then gets either a texture profile from
 * the inherited SkullData helpers or an owner name on its skull meta.
 */
package minevan.brainsynder.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

public class ItemFactory extends SkullData{
    public ItemStack createSkull(String name,String urlToFormat){
        if (name == null)return null;
        if (urlToFormat == null)return null;
        ItemStack head = create(Material.SKULL_ITEM, (byte)3, name);
        SkullMeta headMeta = (SkullMeta)head.getItemMeta();
        // A failure in building or applying the texture profile yields null, as a null argument
        // does, so callers must check the result.
        try {
            this.applyTextureToMeta(headMeta, this.createProfile(urlToFormat));
        }catch (Exception e){
            System.out.println("Error > An error happened when trying to set the skin for the skull named: "+ChatColor.stripColor(name));
            return null;
        }
        head.setItemMeta(headMeta);
        return head;
    }
    public ItemStack create(String name,String skullOwner){
        ItemStack head = create(Material.SKULL_ITEM, (byte)3, name);
        SkullMeta headMeta = (SkullMeta)head.getItemMeta();
        headMeta.setOwner(skullOwner);
        head.setItemMeta(headMeta);
        return head;
    }

    public ItemStack create(Material material, byte data, String displayName) {
        ItemStack itemStack = new MaterialData(material, data).toItemStack(1);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // & becomes the section sign, so color codes such as "&a" in a name take effect after the
        // white prefix.
        itemMeta.setDisplayName(ChatColor.WHITE + displayName.replace("&", "§"));
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}

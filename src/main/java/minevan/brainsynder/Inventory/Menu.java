/*
 * Builds and opens one 54-slot page of the full skull list from Core.pageMaker. First every slot
 * is filled with a glass pane named with a single space, and then 28 inner slots are emptied.
 * Controls go on fixed edge slots. Skulls are added with addItem, so they land in the emptied
 * slots in list order. The title carries "page/max", which MenuClick and PageJumpEvent read to
 * decide which page to open next.
 */
package minevan.brainsynder.Inventory;

import minevan.brainsynder.Core;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.api.ItemMaker;
import simple.brainsynder.api.SkullMaker;

public class Menu {
    private Core core;

    public Menu(Core core) {
        this.core = core;
    }

    /**
     * These are rows two to five and columns two to eight: 7 × 4 = 28 slots, the same page size
     * Core gives PageMaker.
     */
    private List<Integer> slots =  Arrays.asList( 10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34,37,38,39,40,41,42,43);

    public void open(Player p, int page) {

        // Opening the full list ends any search session, so the player's stored search results are
        // dropped.
        if (core.searchMenus.containsKey(p.getUniqueId())) {
            core.searchMenus.remove(p.getUniqueId());
        }

        Inventory inv = Bukkit.createInventory(null, 54, core.getLanguage().getString("MenuNames.ListPrefix", false)+" "+page+"/"+core.pageMaker.getMaxPages());

        inv.setMaxStackSize(1);

        for (int i = 0; i < inv.getSize(); i++) {
            ItemMaker maker = new ItemMaker(Material.STAINED_GLASS_PANE, (byte)8);
            maker.setName(" ");
            inv.setItem(i, maker.create());
        }

        // addItem fills the first empty slot. Only these slots are left empty, so clearing them is
        // what places the skulls; every other slot holds a pane or a control.
        for (int i : slots) {
            inv.setItem(i, new ItemStack(Material.AIR));
        }

        ItemMaker close = new ItemMaker(Material.BARRIER);
        close.setName(core.getLanguage().getString("CloseMenu", true));
        // 54 - 5 = 49, the middle of the bottom row. MenuClick closes the menu when a barrier is
        // clicked.
        inv.setItem((inv.getSize() - 5), close.create());

        // The next arrow is only added when a later page exists: page 3 of 3 gets none, and slot
        // 53 stays a pane.
        if (core.pageMaker.getMaxPages() > page) {
            SkullMaker maker = new SkullMaker();
            maker.setOwner(core.getLanguage().getString("NextPage.UrlOwner", false));
            maker.setName(core.getLanguage().getString("NextPage.Name", true));

            if (!core.getLanguage().getStringList("NextPage.Description").isEmpty()) {
                for (String s : core.getLanguage().getStringList("NextPage.Description")) maker.addLoreLine(s);
            }

            inv.setItem(53, maker.create());
        }


        // There is no back arrow on page 1, so slot 45 stays a pane there.
        if (page > 1) {
            SkullMaker maker = new SkullMaker();
            maker.setOwner(core.getLanguage().getString("BackPage.UrlOwner", false));
            maker.setName(core.getLanguage().getString("BackPage.Name", true));

            if (!core.getLanguage().getStringList("BackPage.Description").isEmpty()) {
                for (String s : core.getLanguage().getStringList("BackPage.Description")) maker.addLoreLine(s);
            }

            inv.setItem(45, maker.create());
        }

        if (core.getLanguage().getBoolean("SearchSkulls.Enabled")) {
            ItemMaker maker = new ItemMaker(Material.NAME_TAG);
            maker.setName(core.getLanguage().getString("SearchSkulls.Name", true));

            if (!core.getLanguage().getStringList("SearchSkulls.Description").isEmpty()) {
                for (String s : core.getLanguage().getStringList("SearchSkulls.Description")) maker.addLoreLine(s);
            }

            if (core.getLanguage().getBoolean("SearchSkulls.Enchanted")) maker.enchant();
            inv.setItem(8, maker.create());

        }

        if (core.getLanguage().getBoolean("PageJump.Enabled")) {
            // With a single page there is nowhere to jump, so the paper button is left out.
            if (core.pageMaker.getMaxPages() != 1) {
                ItemMaker maker = new ItemMaker(Material.PAPER);
                maker.setName(core.getLanguage().getString("PageJump.Name", true));

                if (!core.getLanguage().getStringList("PageJump.Description").isEmpty()) {
                    for (String s : core.getLanguage().getStringList("PageJump.Description")) maker.addLoreLine(s);
                }

                if (core.getLanguage().getBoolean("PageJump.Enchanted")) maker.enchant();
                inv.setItem(0, maker.create());
            }
        }

        // #################################################
        //Adds skulls to the inventory.
        // #################################################

        for ( String tag : core.pageMaker.getPage(page)) {
            // Entries have the form "name / texture", and the part after the separator becomes the
            // skull owner. Every entry needs the separator for args[1] to exist.
            String[] args = tag.split(" / ");
            String name = args[0];
            String url = args[1];
            SkullMaker maker = new SkullMaker();
            maker.setOwner(url);
            // The name fills the %name% placeholder of the configured design. This gives every
            // skull a display name, which both click listeners require before handing items out.
            maker.setName(core.getLanguage().getString("SkullNameDesign", true).replace("%name%", name));
            ItemStack item = maker.create();
            inv.addItem(item);
        }

        p.openInventory(inv);
    }
}

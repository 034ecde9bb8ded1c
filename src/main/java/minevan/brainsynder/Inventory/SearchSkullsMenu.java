/*
 * Builds and opens one 54-slot page of a search result with the same steps as Menu. It fills the
 * chest with panes, clears 28 inner slots for addItem, and places a barrier at slot 49 and a next
 * arrow at 53. It differs from Menu in two ways: it has no search or page-jump buttons, and the
 * back arrow at 45 is placed on every page. On page 1, SearchMenuClick uses that arrow to return
 * to the full list.
 */
package minevan.brainsynder.Inventory;

import minevan.brainsynder.Core;
import minevan.brainsynder.Utils.PageMaker;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.api.ItemMaker;
import simple.brainsynder.api.SkullMaker;

/**
 * Same layout as Menu, but it pages over a given search result instead of the full list. Each
 * instance is stored per player in Core.searchMenus.
 */
public class SearchSkullsMenu {
    private Core core;
    /**
     * SearchMenuClick reads this field to decide whether a next page exists.
     */
    public PageMaker pageMaker;

    public SearchSkullsMenu(Core core, PageMaker maker) {
        this.core = core;

        pageMaker = maker;
    }

    /**
     * These are the same 28 inner slots as in Menu. getSearchedSkulls builds pages of 28 entries,
     * which fill them exactly.
     */
    private List<Integer> slots =  Arrays.asList( 10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34,37,38,39,40,41,42,43);

    public void open(Player p, int page) {
        // SearchMenuClick matches the search prefix at the start of this title and parses the page
        // from it, e.g. "prefix 2/4" gives page 2.
        Inventory inv = Bukkit.createInventory(null, 54, core.getLanguage().getString("MenuNames.SearchPrefix", false)+" "+page+"/"+pageMaker.getMaxPages());

        inv.setMaxStackSize(1);

        for (int i = 0; i < inv.getSize(); i++) {
            ItemMaker maker = new ItemMaker(Material.STAINED_GLASS_PANE, (byte)8);
            maker.setName(" ");
            inv.setItem(i, maker.create());
        }

        for (int i : slots) {
            inv.setItem(i, new ItemStack(Material.AIR));
        }

        ItemMaker close = new ItemMaker(Material.BARRIER);
        close.setName(core.getLanguage().getString("CloseMenu", true));
        inv.setItem((inv.getSize() - 5), close.create());

        if (pageMaker.getMaxPages() > page) {
            SkullMaker maker = new SkullMaker();
            maker.setOwner(core.getLanguage().getString("NextPage.UrlOwner", false));
            maker.setName(core.getLanguage().getString("NextPage.Name", true));

            if (!core.getLanguage().getStringList("NextPage.Description").isEmpty()) {
                for (String s : core.getLanguage().getStringList("NextPage.Description")) maker.addLoreLine(s);
            }

            inv.setItem(53, maker.create());
        }

        // Unlike in Menu, the back arrow is added even on page 1, where clicking it returns to the
        // main list.
        SkullMaker maker =  new SkullMaker();
        maker.setOwner(core.getLanguage().getString("BackPage.UrlOwner", false));
        maker.setName(core.getLanguage().getString("BackPage.Name", true));

        if (!core.getLanguage().getStringList("BackPage.Description").isEmpty()) {
            for (String s : core.getLanguage().getStringList("BackPage.Description")) maker.addLoreLine(s);
        }

        inv.setItem(45, maker.create());

        // #################################################
        //Adds skulls to the inventory.
        // #################################################

        for ( String tag : pageMaker.getPage(page)) {
            // Results are entries copied from the full list, so they have the same "name /
            // texture" form.
            String[] args = tag.split(" / ");
            String name = args[0];
            String url = args[1];
            SkullMaker skullMaker = new SkullMaker();
            skullMaker.setOwner(url);
            skullMaker.setName(core.getLanguage().getString("SkullNameDesign", true).replace("%name%", name));
            ItemStack item = skullMaker.create();
            inv.addItem(item);
        }

        p.openInventory(inv);
    }
}

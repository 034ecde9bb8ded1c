/*
 * Writes default display text and settings for the skull menus into a YAML file named
 * Language.yml. Each key in loadData is written only when isSet reports it absent, so values
 * already present in the file are left as they are.
 */
package minevan.brainsynder.files;

import java.util.Arrays;

import org.bukkit.plugin.Plugin;

import simple.brainsynder.files.FileMaker;

public class Language extends FileMaker {
    public Language(Plugin plugin) {
        // The file name is fixed, so every instance made for a plugin refers to the same
        // Language.yml.
        super(plugin, "Language.yml");
    }

    @Override
    public void loadData() {
        // Every line follows the same check-then-set pattern: an edited value is never
        // overwritten, and a deleted key gets its default back the next time loadData runs.
        if (!isSet("SearchSkulls.ResultsFound")) set("SearchSkulls.ResultsFound", "&cSearch results found: &7%amount%");
        if (!isSet("SearchSkulls.Enabled")) set("SearchSkulls.Enabled", true);
        if (!isSet("SearchSkulls.Name")) set("SearchSkulls.Name", "&eSearch Skulls");
        // Descriptions are stored as lists of strings rather than single strings, one entry per
        // element.
        if (!isSet("SearchSkulls.Description")) set("SearchSkulls.Description", Arrays.asList("&7Search key phrases", "&7and get a list of skulls", "&7Found with those key phrases!"));
        if (!isSet("SearchSkulls.Enchanted")) set("SearchSkulls.Enchanted", false);



        if (!isSet("MenuNames.SearchPrefix")) set("MenuNames.SearchPrefix", "Search Page");
        if (!isSet("MenuNames.ListPrefix")) set("MenuNames.ListPrefix", "Skulls");

        if (!isSet("SkullNameDesign")) set("SkullNameDesign", "&6&l[&6Skull: &e%name%&6&l]");
        if (!isSet("CloseMenu")) set("CloseMenu", "&cClose Menu");

        // The default is a single space, not an empty string.
        if (!isSet("SkullSearchText")) set("SkullSearchText", " ");
        if (!isSet("PageJumpText")) set("PageJumpText", " ");


        if (!isSet("PageJump.Enabled")) set("PageJump.Enabled", true);
        if (!isSet("PageJump.Name")) set("PageJump.Name", "&ePage Jump");
        if (!isSet("PageJump.Description")) set("PageJump.Description", Arrays.asList("&7Jump to a specific", "&7page of skulls."));
        if (!isSet("PageJump.Enchanted")) set("PageJump.Enchanted", false);

        if (!isSet("BackPage.Name")) set("BackPage.Name", "&6&l<&m----");
        // The texture value is stored verbatim as one opaque string.
        if (!isSet("BackPage.UrlOwner")) set("BackPage.UrlOwner", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjI1OTliZDk4NjY1OWI4Y2UyYzQ5ODg1MjVjOTRlMTlkZGQzOWZhZDA4YTM4Mjg0YTE5N2YxYjcwNjc1YWNjIn19fQ==");
        if (!isSet("BackPage.Description")) set("BackPage.Description", Arrays.asList("&7Go back to the", "&7previous page of skulls"));

        if (!isSet("NextPage.Name")) set("NextPage.Name", "&6&l&m----&6&l>");
        if (!isSet("NextPage.UrlOwner")) set("NextPage.UrlOwner", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzJmOTEwYzQ3ZGEwNDJlNGFhMjhhZjZjYzgxY2Y0OGFjNmNhZjM3ZGFiMzVmODhkYjk5M2FjY2I5ZGZlNTE2In19fQ==");
        if (!isSet("NextPage.Description")) set("NextPage.Description", Arrays.asList("&7Go to the next", "&7page of skulls"));
    }
}

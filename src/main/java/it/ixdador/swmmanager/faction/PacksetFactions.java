/*
 * Serves as the lookup tables for a list of game packsets and their factions, built entirely from
 * static arrays and Android resource ids. getPacksets builds the full packset list by pairing each
 * packset's name and tag strings with an image chosen by position and a download link. The tag
 * stored on each Packset is the key that getFactionsForPackset and getPacksetName later match
 * against the same tag resources. The faction strings returned for a packset are the keys that
 * getFactionColors and getFactionLogo switch on. Every method is static, and no call order is
 * required.
 */
package it.ixdador.swmmanager.faction;

import android.content.Context;
import android.util.Pair;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.Packset;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every member is static. The arrays below are shared by all callers for
 * the life of the process.
 */
public class PacksetFactions {

    /**
     * Each link constant is passed as the last Packset constructor argument in getPacksets. The
     * only thing that ties a link to a packset is which add call uses it, so renaming or
     * reordering these constants has no effect on its own.
     */
    private static final String dropbox_packset_rs_link = "https://downloads.example/packsets/RS.zip?dl=1";
    private static final String dropbox_packset_cs_link = "https://downloads.example/packsets/CS.zip?dl=1";
    private static final String dropbox_packset_rots_link = "https://downloads.example/packsets/ROTS.zip?dl=1";
    private static final String dropbox_packset_cotf_link = "https://downloads.example/packsets/COTF.zip?dl=1";
    private static final String dropbox_packset_bh_link = "https://downloads.example/packsets/BH.zip?dl=1";
    private static final String dropbox_packset_ae_link = "https://downloads.example/packsets/AE.zip?dl=1";
    private static final String dropbox_packset_aoe_link = "https://downloads.example/packsets/AOE.zip?dl=1";
    private static final String dropbox_packset_uh_link = "https://downloads.example/packsets/UH.zip?dl=1";
    private static final String dropbox_packset_boh_link = "https://downloads.example/packsets/BOH.zip?dl=1";
    private static final String dropbox_packset_atatiw_link = "https://downloads.example/packsets/ATATIW.zip?dl=1";
    private static final String dropbox_packset_fu_link = "https://downloads.example/packsets/FU.zip?dl=1";
    private static final String dropbox_packset_lotf_link = "https://downloads.example/packsets/LOTF.zip?dl=1";
    private static final String dropbox_packset_kotor_link = "https://downloads.example/packsets/KOTOR.zip?dl=1";
    private static final String dropbox_packset_cw_link = "https://downloads.example/packsets/CW.zip?dl=1";
    private static final String dropbox_packset_cwmp_link = "https://downloads.example/packsets/CWMP.zip?dl=1";
    private static final String dropbox_packset_cwbp_link = "https://downloads.example/packsets/CWBP.zip?dl=1";
    private static final String dropbox_packset_cwsp_link = "https://downloads.example/packsets/CWSP.zip?dl=1";
    private static final String dropbox_packset_ie_link = "https://downloads.example/packsets/IE.zip?dl=1";
    private static final String dropbox_packset_ja_link = "https://downloads.example/packsets/JA.zip?dl=1";
    private static final String dropbox_packset_gaw_link = "https://downloads.example/packsets/GAW.zip?dl=1";
    private static final String dropbox_packset_tdt_link = "https://downloads.example/packsets/TDT.zip?dl=1";
    private static final String dropbox_packset_motf_link = "https://downloads.example/packsets/MOTF.zip?dl=1";

    /**
     * Rounded image resource ids. Position i must describe the i-th packset added in getPacksets,
     * because that method indexes this array with the list size at the moment of each add. The
     * array holds 22 entries, one for each of the 22 add calls.
     */
    private static int[] packsetImgsRounded =
            {
                    R.drawable.packset_rebel_storm_rounded,
                    R.drawable.packset_clone_strike_rounded,
                    R.drawable.packset_revenge_of_the_sith_rounded,
                    R.drawable.packset_universe_rounded,
                    R.drawable.packset_attack_on_endor_rounded,
                    R.drawable.packset_champions_of_the_force_rounded,
                    R.drawable.packset_bounty_hunters_rounded,
                    R.drawable.packset_alliance_and_empires_rounded,
                    R.drawable.packset_battle_of_hoth_rounded,
                    R.drawable.packset_atat_imperial_walker_rounded,
                    R.drawable.packset_the_force_unleashed_rounded,
                    R.drawable.packset_legacy_of_the_force_rounded,
                    R.drawable.packset_kotor_rounded,
                    R.drawable.packset_the_clone_wars_rounded,
                    R.drawable.packset_clone_wars_map_pack_rounded,
                    R.drawable.packset_clone_wars_battle_pack_rounded,
                    R.drawable.packset_clone_wars_starter_pack_rounded,
                    R.drawable.packset_imperial_entanglements_rounded,
                    R.drawable.packset_jedi_academy_rounded,
                    R.drawable.packset_galaxy_at_war_rounded,
                    R.drawable.packset_dark_times_rounded,
                    R.drawable.packset_masters_of_the_force_rounded,
            };

    /**
     * Squared counterpart of packsetImgsRounded, used when isRound is false. It must keep the same
     * order and the same length of 22, or the two display styles would show different packsets'
     * images for the same entry.
     */
    private static int[] packsetImgsSquared =
            {
                    R.drawable.packset_rebel_storm,
                    R.drawable.packset_clone_strike,
                    R.drawable.packset_revenge_of_the_sith,
                    R.drawable.packset_universe,
                    R.drawable.packset_attack_on_endor,
                    R.drawable.packset_champions_of_the_force,
                    R.drawable.packset_bounty_hunters,
                    R.drawable.packset_alliance_and_empires,
                    R.drawable.packset_battle_of_hoth,
                    R.drawable.packset_atat_imperial_walker,
                    R.drawable.packset_the_force_unleashed,
                    R.drawable.packset_legacy_of_the_force,
                    R.drawable.packset_kotor,
                    R.drawable.packset_the_clone_wars,
                    R.drawable.packset_clone_wars_map_pack,
                    R.drawable.packset_clone_wars_battle_pack,
                    R.drawable.packset_clone_wars_starter_pack,
                    R.drawable.packset_imperial_entanglements,
                    R.drawable.packset_jedi_academy,
                    R.drawable.packset_galaxy_at_war,
                    R.drawable.packset_dark_times,
                    R.drawable.packset_masters_of_the_force,
            };

    private static final String MAPS_TAG = "maps";
    private static final String MAP_TAG_DAGOBAH = "map_dagobah";
    private static final String MAP_TAG_DOCKING_BAY_94 = "map_docking_bay_94";
    private static final String MAP_TAG_KASHYYYK = "map_kashyyyk";
    private static final String MAP_TAG_KASHYYYK_2 = "map_kashyyyk_2";
    private static final String MAP_TAG_JEDI_TEMPLE = "map_jedi_temple";
    private static final String MAP_TAG_JABBAS_PALACE = "map_jabbas_palace";
    private static final String MAP_TAG_KHOONDA_SETTLEMENT = "map_dantooine_khoonda_settlement";

    /**
     * Ten faction keys. They are spelled exactly as the case labels in getFactionColors and
     * getFactionLogo, all lowercase and with a space in the two-word names. The array also serves
     * as the fallback result of getFactionsForPackset. It is public and mutable and is returned by
     * reference, so writing to an element changes it for every caller.
     */
    public static final String[] allFactions = {"empire", "sith", "fringe", "republic", "old republic", "new republic", "mandalorians", "rebels", "vong", "separatists"};
    /**
     * goodFactions has four keys and darkFactions has five, so together they cover nine of the ten
     * keys in allFactions. "fringe" belongs to neither group.
     */
    public static final String[] goodFactions = {"republic", "old republic", "new republic", "rebels"};
    public static final String[] darkFactions = {"empire", "sith", "mandalorians", "vong", "separatists"};

    /**
     * Per-packset faction lists. getFactionsForPackset returns these arrays themselves, not
     * copies. Every value must match a key in allFactions letter for letter; a misspelled key
     * would still be returned, but getFactionColors and getFactionLogo would give it the default
     * resources.
     */
    private static final String[] factionsRebelStorm = {"rebels", "empire", "fringe"};
    private static final String[] factionsCloneStrike = {"republic", "separatists", "fringe"};
    private static final String[] factionsRevengeOfTheSith = {"republic", "separatists", "fringe", "empire"};
    private static final String[] factionsUniverse = {"republic", "separatists", "fringe", "empire", "rebels", "new republic", "vong"};
    private static final String[] factionsAttackOnEndor = {"empire"};
    private static final String[] factionsChampionsOfTheForce = {"old republic", "sith", "republic", "separatists", "rebels", "empire", "new republic", "fringe",};
    private static final String[] factionsBountyHunters = {"republic", "separatists", "rebels", "empire", "new republic", "fringe", "mandalorians",};
    private static final String[] factionsAllianceAndEmpires = {"republic", "separatists", "rebels", "empire", "new republic", "fringe", "vong"};
    private static final String[] factionsBattleOfHoth = {"rebels", "empire"};
    private static final String[] factionsAtAtImperialWalker = {"empire"};
    private static final String[] factionsTheForceUnleashed = {"sith", "republic", "rebels", "empire", "new republic", "fringe"};
    private static final String[] factionsLegacyOfTheForce = {"old republic", "sith", "republic", "separatists", "rebels", "empire", "new republic", "fringe", "mandalorians", "vong"};
    private static final String[] factionsKOTOR = {"old republic", "sith", "republic", "rebels", "empire", "new republic", "fringe", "mandalorians",};
    private static final String[] factionsCloneWars = {"sith", "republic", "separatists", "fringe"};
    /**
     * One array is shared by the map pack, battle pack and starter pack tags, so editing it
     * changes the factions of all three packsets.
     */
    private static final String[] factionsCloneWarsExpansionPacks = {"republic", "separatists"};
    private static final String[] factionsImperialEntanglements = {"rebels", "empire", "new republic", "fringe"};
    private static final String[] factionsJediAcademy = {"old republic", "sith", "republic", "separatists", "empire", "new republic", "fringe", "mandalorians", "vong"};
    private static final String[] factionsGalaxyAtWar = {"separatists", "republic", "fringe"};
    private static final String[] factionsTheDarkTimes = {"old republic", "sith", "republic", "separatists", "rebels", "empire", "fringe", "mandalorians"};
    private static final String[] factionsMastersOfTheForce = {"old republic", "sith", "republic", "separatists", "rebels", "empire", "new republic", "fringe", "vong", "mandalorians"};

    /**
     * Maps true to 1 and false to 0, with no other outcome.
     */
    public static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }


    /**
     * Returns a pair of color resource ids as (primary, dark), not resolved color values, so the
     * caller still has to resolve them through resources. Matching is exact and case-sensitive:
     * "rebels" gives the rebels pair, while "Rebels" falls to the default pair. A null faction
     * throws NullPointerException, because a switch on a String dereferences it.
     */
    public static Pair<Integer, Integer> getFactionColors(String faction) {
        int primary, dark;
        switch (faction) {
            case "empire":
                primary = R.color.colorEmpirePrimary;
                dark = R.color.colorEmpirePrimaryDark;
                break;

            case "fringe":
                primary = R.color.colorFringePrimary;
                dark = R.color.colorFringePrimaryDark;
                break;

            case "separatists":
                primary = R.color.colorSeparatistsPrimary;
                dark = R.color.colorSeparatistsPrimaryDark;
                break;

            case "rebels":
                primary = R.color.colorRebelsPrimary;
                dark = R.color.colorRebelsPrimaryDark;
                break;

            case "republic":
                primary = R.color.colorRepublicPrimary;
                dark = R.color.colorRepublicPrimaryDark;
                break;

            case "sith":
                primary = R.color.colorSithPrimary;
                dark = R.color.colorSithPrimaryDark;
                break;

            case "vong":
                primary = R.color.colorVongPrimary;
                dark = R.color.colorVongPrimaryDark;
                break;

            case "old republic":
                primary = R.color.colorOldRepublicPrimary;
                dark = R.color.colorOldRepublicPrimaryDark;
                break;

            case "mandalorians":
                primary = R.color.colorMandaloriansPrimary;
                dark = R.color.colorMandaloriansPrimaryDark;
                break;

            case "new republic":
                primary = R.color.colorNewRepublicPrimary;
                dark = R.color.colorNewRepublicPrimaryDark;
                break;

            // Any string outside the ten keys, including an empty one, gets the app's general
            // primary and dark colors instead of failing.
            default:
                primary = R.color.colorPrimary;
                dark = R.color.colorPrimaryDark;
                break;
        }

        return Pair.create(primary, dark);
    }

    /**
     * Uses the same ten keys and the same exact, case-sensitive matching as getFactionColors, and
     * returns one drawable resource id. Null input throws NullPointerException for the same
     * reason.
     */
    public static int getFactionLogo(String faction) {
        int drawable;
        switch (faction) {
            case "empire":
                drawable = R.drawable.ic_empire_logo;
                break;

            case "fringe":
                drawable = R.drawable.ic_fringe_logo;
                break;

            case "separatists":
                drawable = R.drawable.ic_separatists_logo;
                break;

            // The key is "rebels", but the drawable chosen is the rebellion logo. Keep the key
            // spelled as it appears in the faction arrays when editing this case.
            case "rebels":
                drawable = R.drawable.ic_rebellion_logo;
                break;

            case "republic":
                drawable = R.drawable.ic_republic_logo;
                break;

            case "sith":
                drawable = R.drawable.ic_sith_logo;
                break;

            case "vong":
                drawable = R.drawable.ic_vong_logo;
                break;

            case "old republic":
                drawable = R.drawable.ic_oldrepublic_logo;
                break;

            case "mandalorians":
                drawable = R.drawable.ic_mandalorians_logo;
                break;

            case "new republic":
                drawable = R.drawable.ic_newrepublic_logo;
                break;

            // Unrecognized or empty keys get the default faction logo.
            default:
                drawable = R.drawable.ic_default_faction_logo;
                break;
        }

        return drawable;
    }

    /**
     * Resolves each packset tag resource in turn and compares it with the argument; compareTo
     * returning 0 means the two strings are exactly equal. The first match returns that packset's
     * shared array, not a copy. A null packset throws NullPointerException from compareTo on the
     * first check. Each call can resolve up to 22 resource strings before it finds a match.
     */
    public static String[] getFactionsForPackset(Context context, String packset) {
        if (context.getString(R.string.ps_tag_rebel_storm).compareTo(packset) == 0)
            return factionsRebelStorm;
        if (context.getString(R.string.ps_tag_clone_strike).compareTo(packset) == 0)
            return factionsCloneStrike;
        if (context.getString(R.string.ps_tag_revenge_of_the_sith).compareTo(packset) == 0)
            return factionsRevengeOfTheSith;
        if (context.getString(R.string.ps_tag_universe).compareTo(packset) == 0)
            return factionsUniverse;
        if (context.getString(R.string.ps_tag_attack_on_endor).compareTo(packset) == 0)
            return factionsAttackOnEndor;
        if (context.getString(R.string.ps_tag_champions_of_the_force).compareTo(packset) == 0)
            return factionsChampionsOfTheForce;
        if (context.getString(R.string.ps_tag_bounty_hunters).compareTo(packset) == 0)
            return factionsBountyHunters;
        if (context.getString(R.string.ps_tag_alliance_and_empires).compareTo(packset) == 0)
            return factionsAllianceAndEmpires;
        if (context.getString(R.string.ps_tag_battle_of_hoth).compareTo(packset) == 0)
            return factionsBattleOfHoth;
        if (context.getString(R.string.ps_tag_atat_imperial_walker).compareTo(packset) == 0)
            return factionsAtAtImperialWalker;
        if (context.getString(R.string.ps_tag_the_force_unleashed).compareTo(packset) == 0)
            return factionsTheForceUnleashed;
        if (context.getString(R.string.ps_tag_legacy_of_the_force).compareTo(packset) == 0)
            return factionsLegacyOfTheForce;
        if (context.getString(R.string.ps_tag_kotor).compareTo(packset) == 0)
            return factionsKOTOR;
        if (context.getString(R.string.ps_tag_clone_wars).compareTo(packset) == 0)
            return factionsCloneWars;
        // The map, battle and starter pack tags all map to factionsCloneWarsExpansionPacks, so
        // these three checks return the same array instance.
        if (context.getString(R.string.ps_tag_clone_wars_map_pack).compareTo(packset) == 0)
            return factionsCloneWarsExpansionPacks;
        if (context.getString(R.string.ps_tag_clone_wars_battle_pack).compareTo(packset) == 0)
            return factionsCloneWarsExpansionPacks;
        if (context.getString(R.string.ps_tag_clone_wars_starter_pack).compareTo(packset) == 0)
            return factionsCloneWarsExpansionPacks;
        if (context.getString(R.string.ps_tag_imperial_entanglements).compareTo(packset) == 0)
            return factionsImperialEntanglements;
        if (context.getString(R.string.ps_tag_jedi_academy).compareTo(packset) == 0)
            return factionsJediAcademy;
        if (context.getString(R.string.ps_tag_galaxy_at_war).compareTo(packset) == 0)
            return factionsGalaxyAtWar;
        if (context.getString(R.string.ps_tag_the_dark_times).compareTo(packset) == 0)
            return factionsTheDarkTimes;
        if (context.getString(R.string.ps_tag_masters_of_the_force).compareTo(packset) == 0)
            return factionsMastersOfTheForce;

        // An unmatched tag, including an empty string, yields every faction rather than an empty
        // array, so callers always get a non-empty list back.
        return allFactions;
    }

    /**
     * Matches the tag with the same exact-equality test as getFactionsForPackset, though the
     * checks run in a different order. If two tag resources ever resolved to the same text, the
     * first branch listed here would win, and it could differ from the winner there. The chosen
     * name id is resolved at the end, so the result is the resource text for the current
     * configuration.
     */
    public static String getPacksetName(Context context, String packset) {
        int packName;

        // Only the resource id is chosen inside this if-else chain; resolving it in a single
        // getString call at the end keeps that step in one place for every branch.
        if (context.getString(R.string.ps_tag_rebel_storm).compareTo(packset) == 0)
            packName = R.string.ps_name_rebel_storm;
        else if (context.getString(R.string.ps_tag_the_force_unleashed).compareTo(packset) == 0)
            packName = R.string.ps_name_the_force_unleashed;
        else if (context.getString(R.string.ps_tag_alliance_and_empires).compareTo(packset) == 0)
            packName = R.string.ps_name_alliance_and_empires;
        else if (context.getString(R.string.ps_tag_bounty_hunters).compareTo(packset) == 0)
            packName = R.string.ps_name_bounty_hunters;
        else if (context.getString(R.string.ps_tag_clone_strike).compareTo(packset) == 0)
            packName = R.string.ps_name_clone_strike;
        else if (context.getString(R.string.ps_tag_clone_wars).compareTo(packset) == 0)
            packName = R.string.ps_name_clone_wars;
        else if (context.getString(R.string.ps_tag_galaxy_at_war).compareTo(packset) == 0)
            packName = R.string.ps_name_galaxy_at_war;
        else if (context.getString(R.string.ps_tag_imperial_entanglements).compareTo(packset) == 0)
            packName = R.string.ps_name_imperial_entanglements;
        else if (context.getString(R.string.ps_tag_jedi_academy).compareTo(packset) == 0)
            packName = R.string.ps_name_jedi_academy;
        else if (context.getString(R.string.ps_tag_kotor).compareTo(packset) == 0)
            packName = R.string.ps_name_kotor;
        else if (context.getString(R.string.ps_tag_legacy_of_the_force).compareTo(packset) == 0)
            packName = R.string.ps_name_legacy_of_the_force;
        else if (context.getString(R.string.ps_tag_masters_of_the_force).compareTo(packset) == 0)
            packName = R.string.ps_name_masters_of_the_force;
        else if (context.getString(R.string.ps_tag_the_dark_times).compareTo(packset) == 0)
            packName = R.string.ps_name_the_dark_times;
        else if (context.getString(R.string.ps_tag_revenge_of_the_sith).compareTo(packset) == 0)
            packName = R.string.ps_name_revenge_of_the_sith;
        else if (context.getString(R.string.ps_tag_champions_of_the_force).compareTo(packset) == 0)
            packName = R.string.ps_name_champions_of_the_force;
        else if (context.getString(R.string.ps_tag_universe).compareTo(packset) == 0)
            packName = R.string.ps_name_universe;
        else if (context.getString(R.string.ps_tag_attack_on_endor).compareTo(packset) == 0)
            packName = R.string.ps_name_attack_on_endor;
        else if (context.getString(R.string.ps_tag_battle_of_hoth).compareTo(packset) == 0)
            packName = R.string.ps_name_battle_of_hoth;
        else if (context.getString(R.string.ps_tag_atat_imperial_walker).compareTo(packset) == 0)
            packName = R.string.ps_name_atat_imperial_walker;
        else if (context.getString(R.string.ps_tag_clone_wars_map_pack).compareTo(packset) == 0)
            packName = R.string.ps_name_clone_wars_map_pack;
        else if (context.getString(R.string.ps_tag_clone_wars_battle_pack).compareTo(packset) == 0)
            packName = R.string.ps_name_clone_wars_battle_pack;
        else if (context.getString(R.string.ps_tag_clone_wars_starter_pack).compareTo(packset) == 0)
            packName = R.string.ps_name_clone_wars_starter_pack;
        else
            packName = R.string.unknown;

        return context.getString(packName);
    }

    /**
     * Builds a new list on every call with 22 Packset entries in a fixed order. Each entry gets
     * its name and tag from string resources, an image from the array chosen by isRound, and a
     * download link. The order of the add calls is what ties each packset to its image, so it must
     * stay aligned with both image arrays.
     */
    public static List<Packset> getPacksets(Context context, boolean isRound)
    {
        List<Packset> packsets = new ArrayList<>();
        // image arrays are ordered like the packsets added below, so the current size is the image index
        int[] images = isRound ? packsetImgsRounded : packsetImgsSquared;
        // packsets.size() is read while the constructor arguments are evaluated, before add runs.
        // The first entry therefore reads images[0], the rebel storm image, and the twenty-second
        // reads images[21]. Inserting an add call in the middle shifts every later image by one. A
        // twenty-third add without longer image arrays would read images[22] and throw
        // ArrayIndexOutOfBoundsException.
        packsets.add(new Packset(context.getString(R.string.ps_name_rebel_storm), context.getString(R.string.ps_tag_rebel_storm), images[packsets.size()], dropbox_packset_rs_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_clone_strike), context.getString(R.string.ps_tag_clone_strike), images[packsets.size()], dropbox_packset_cs_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_revenge_of_the_sith), context.getString(R.string.ps_tag_revenge_of_the_sith), images[packsets.size()], dropbox_packset_rots_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_universe), context.getString(R.string.ps_tag_universe), images[packsets.size()], dropbox_packset_uh_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_attack_on_endor), context.getString(R.string.ps_tag_attack_on_endor), images[packsets.size()], dropbox_packset_aoe_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_champions_of_the_force), context.getString(R.string.ps_tag_champions_of_the_force), images[packsets.size()], dropbox_packset_cotf_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_bounty_hunters), context.getString(R.string.ps_tag_bounty_hunters), images[packsets.size()], dropbox_packset_bh_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_alliance_and_empires), context.getString(R.string.ps_tag_alliance_and_empires), images[packsets.size()], dropbox_packset_ae_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_battle_of_hoth), context.getString(R.string.ps_tag_battle_of_hoth), images[packsets.size()], dropbox_packset_boh_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_atat_imperial_walker), context.getString(R.string.ps_tag_atat_imperial_walker), images[packsets.size()], dropbox_packset_atatiw_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_the_force_unleashed), context.getString(R.string.ps_tag_the_force_unleashed), images[packsets.size()], dropbox_packset_fu_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_legacy_of_the_force), context.getString(R.string.ps_tag_legacy_of_the_force), images[packsets.size()], dropbox_packset_lotf_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_kotor), context.getString(R.string.ps_tag_kotor), images[packsets.size()], dropbox_packset_kotor_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_clone_wars), context.getString(R.string.ps_tag_clone_wars), images[packsets.size()], dropbox_packset_cw_link));
        // The three clone wars pack entries take consecutive image slots 14, 15 and 16, matching
        // the map, battle and starter pack order in both image arrays.
        packsets.add(new Packset(context.getString(R.string.ps_name_clone_wars_map_pack), context.getString(R.string.ps_tag_clone_wars_map_pack), images[packsets.size()], dropbox_packset_cwmp_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_clone_wars_battle_pack), context.getString(R.string.ps_tag_clone_wars_battle_pack), images[packsets.size()], dropbox_packset_cwbp_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_clone_wars_starter_pack), context.getString(R.string.ps_tag_clone_wars_starter_pack), images[packsets.size()], dropbox_packset_cwsp_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_imperial_entanglements), context.getString(R.string.ps_tag_imperial_entanglements), images[packsets.size()], dropbox_packset_ie_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_jedi_academy), context.getString(R.string.ps_tag_jedi_academy), images[packsets.size()], dropbox_packset_ja_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_galaxy_at_war), context.getString(R.string.ps_tag_galaxy_at_war), images[packsets.size()], dropbox_packset_gaw_link));
        packsets.add(new Packset(context.getString(R.string.ps_name_the_dark_times), context.getString(R.string.ps_tag_the_dark_times), images[packsets.size()], dropbox_packset_tdt_link));
        // This last add reads images[21], the final element of each 22-entry image array.
        packsets.add(new Packset(context.getString(R.string.ps_name_masters_of_the_force), context.getString(R.string.ps_tag_masters_of_the_force), images[packsets.size()], dropbox_packset_motf_link));
        
        // The list is a fresh ArrayList, so the caller can reorder or filter it without affecting
        // the static tables or later calls. The image ids, names and links inside each Packset are
        // rebuilt on every call.
        return packsets;
    }
}

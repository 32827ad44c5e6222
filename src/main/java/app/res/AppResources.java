/*
 * Holds the application's resource identifiers as named int constants, with one nested holder
 * class for each resource kind, so callers write names such as
 * AppResources.DimenIds.dimenRowHeight instead of raw numbers. The outer class and each holder
 * declare only a private constructor, so code reaches them only through their static fields. Each
 * holder's values occupy their own numeric range, and those ranges rise from AttrIds through
 * StringIds. StyleableIds is different from the other holders: it pairs int arrays of attribute
 * identifiers with index constants that give each entry's position, and several array entries
 * repeat values declared in AttrIds. The scalar fields are static final ints initialised from
 * literals, so Java copies their values into calling code at compile time, and callers must be
 * recompiled after a value changes.
 */
package app.res;

/**
 * Resource identifiers of the application, grouped by resource type.
 */
public final class AppResources {

    private AppResources() { }  // prevent instantiation

    /**
     * The values rise in declaration order. Each of the thirteen also appears in a StyleableIds
     * array as a repeated literal, not a reference to this field, so a change to any value here
     * must be repeated there by hand.
     */
    public static final class AttrIds {
        /**
         * This is the same literal as the last entry of styleableAlertColors, which is selected
         * there by styleableAlertColor = 2.
         */
        public static final int attrAlertColor     = 2130968618;
        public static final int attrChipBackground = 2130968944;
        /**
         * attrCardStart through attrCardRadius are the seven entries of styleableCardAttrs, in the
         * same order, so their order here matches the indices styleableCardStart = 0 through
         * styleableCardRadius = 6.
         */
        public static final int attrCardStart      = 2130968946;
        public static final int attrCardEnd        = 2130968947;
        public static final int attrCardTop        = 2130968948;
        public static final int attrCardBottom     = 2130968949;
        public static final int attrCardWidth      = 2130968950;
        public static final int attrCardHeight     = 2130968951;
        public static final int attrCardRadius     = 2130968952;
        public static final int attrChipIcon       = 2130968953;
        public static final int attrChipTint       = 2130968954;
        public static final int attrChipStyle      = 2130968955;
        /**
         * This value is far above the other chip values but is still the last entry of
         * styleableChipAttrs, at index styleableChipMode = 9, which keeps that array in ascending
         * order.
         */
        public static final int attrChipMode       = 2130969575;

        private AttrIds() { }
    }

    /**
     * None of these four values appears in the StyleableIds arrays, so they can change without any
     * change to StyleableIds.
     */
    public static final class ColorIds {
        public static final int colorPrimaryAccent   = 2131099675;
        public static final int colorSecondaryAccent = 2131099676;
        public static final int colorBackgroundLight = 2131099849;
        public static final int colorBackgroundDark  = 2131099850;

        private ColorIds() { }
    }

    /**
     * The values rise in declaration order and form two runs with no gaps: 2131165269 to
     * 2131165275 for the first seven fields and 2131165959 to 2131165973 for the remaining
     * fifteen.
     */
    public static final class DimenIds {
        public static final int dimenPaddingTiny     = 2131165269;
        public static final int dimenPaddingMicro    = 2131165270;
        public static final int dimenPaddingSmall    = 2131165271;
        public static final int dimenPaddingMedium   = 2131165272;
        public static final int dimenPaddingLarge    = 2131165273;
        public static final int dimenMarginMedium     = 2131165274;
        public static final int dimenCardRadius       = 2131165275;
        public static final int dimenIconSizeSmall    = 2131165959;
        public static final int dimenIconInset        = 2131165960;
        public static final int dimenRowHeight        = 2131165961;
        public static final int dimenDividerWidth     = 2131165962;
        public static final int dimenButtonHeight     = 2131165963;
        public static final int dimenTextSizeCaption  = 2131165964;
        public static final int dimenTextSizeBody     = 2131165965;
        public static final int dimenTextSizeTitle    = 2131165966;
        public static final int dimenHeaderHeight     = 2131165967;
        public static final int dimenGutterHeight     = 2131165968;
        public static final int dimenGutterWidth      = 2131165969;
        public static final int dimenMarginLarge       = 2131165970;
        public static final int dimenToolbarHeight     = 2131165971;
        public static final int dimenListSpacing       = 2131165972;
        public static final int dimenSheetMaxWidth     = 2131165973;

        private DimenIds() { }
    }

    /**
     * These are twelve consecutive values, 2131230931 through 2131230942, one for each field in
     * declaration order.
     */
    public static final class DrawableIds {
        public static final int drawableAppIcon     = 2131230931;
        public static final int drawableBackground  = 2131230932;
        public static final int drawableButton      = 2131230933;
        public static final int drawableCard        = 2131230934;
        public static final int drawableDivider     = 2131230935;
        public static final int drawableHeader      = 2131230936;
        public static final int drawableIconBack    = 2131230937;
        public static final int drawableIconClose   = 2131230938;
        public static final int drawableIconMenu    = 2131230939;
        public static final int drawableIconSearch  = 2131230940;
        public static final int drawablePlaceholder = 2131230941;
        public static final int drawableProgress    = 2131230942;

        private DrawableIds() { }
    }

    /**
     * The values rise in declaration order. The first 33 fields, idPageTitle through idEditText,
     * run without gaps from 2131296276 to 2131296308, and the fields after them skip numbers.
     */
    public static final class IdIds {
        public static final int idPageTitle  = 2131296276;
        public static final int idPageList   = 2131296277;
        public static final int idRoot       = 2131296278;
        public static final int idHeader     = 2131296279;
        public static final int idEmptyState = 2131296280;
        public static final int idFooter     = 2131296281;
        public static final int idRefreshLayout = 2131296282;
        public static final int idProgressBar   = 2131296283;
        public static final int idSearchView   = 2131296284;
        public static final int idCloseButton  = 2131296285;
        public static final int idBackButton   = 2131296286;
        public static final int idToolbar      = 2131296287;
        public static final int idActionBar       = 2131296288;
        public static final int idActionMenu      = 2131296289;
        public static final int idActionMode      = 2131296290;
        public static final int idAppBar          = 2131296291;
        public static final int idAvatar          = 2131296292;
        public static final int idBadge           = 2131296293;
        public static final int idBody            = 2131296294;
        public static final int idBottomBar       = 2131296295;
        public static final int idButtonPanel     = 2131296296;
        public static final int idCaption         = 2131296297;
        public static final int idCard            = 2131296298;
        public static final int idCheckbox        = 2131296299;
        public static final int idChip            = 2131296300;
        public static final int idContainer       = 2131296301;
        public static final int idContent         = 2131296302;
        public static final int idCounter         = 2131296303;
        public static final int idDetail          = 2131296304;
        public static final int idDialogTitle     = 2131296305;
        public static final int idDivider         = 2131296306;
        public static final int idDrawer          = 2131296307;
        public static final int idEditText        = 2131296308;
        public static final int idEndIcon         = 2131296317;
        public static final int idErrorText       = 2131296319;
        public static final int idFab             = 2131296320;
        public static final int idFrame           = 2131296326;
        public static final int idGrid            = 2131296327;
        public static final int idHint            = 2131296342;
        public static final int idIcon            = 2131296352;
        public static final int idImage           = 2131296382;
        public static final int idInfo            = 2131296418;
        public static final int idLabel           = 2131296463;
        public static final int idLeftPanel       = 2131296481;
        public static final int idListItem        = 2131296482;
        public static final int idLoading         = 2131296499;
        public static final int idMenu            = 2131296502;
        public static final int idMessage         = 2131296546;
        public static final int idNavigation      = 2131296547;
        public static final int idOverlay         = 2131296622;
        public static final int idPager           = 2131296623;
        public static final int idPanel           = 2131296624;
        public static final int idPreview         = 2131296625;
        public static final int idPrimaryButton   = 2131296666;
        public static final int idRadioGroup      = 2131296667;
        public static final int idRightPanel      = 2131296761;
        public static final int idRowIcon         = 2131296762;
        public static final int idRowText         = 2131296763;
        public static final int idScrollView      = 2131296764;
        public static final int idSecondaryButton = 2131296765;
        public static final int idSeekBar         = 2131296766;
        public static final int idSheet           = 2131296767;
        public static final int idSpinner         = 2131296768;
        public static final int idStartIcon       = 2131296769;
        public static final int idStatus          = 2131296770;
        public static final int idSubtitle        = 2131296771;
        public static final int idSummary         = 2131296772;
        public static final int idSwitch          = 2131296773;
        public static final int idTabs            = 2131296778;
        public static final int idTextInput       = 2131296779;
        public static final int idThumbnail       = 2131296801;
        /**
         * idTitle, idPageTitle and idDialogTitle are three separate values (2131296802, 2131296276
         * and 2131296305). Using one in place of another still compiles, because each is a plain
         * int, but it refers to a different identifier.
         */
        public static final int idTitle           = 2131296802;

        private IdIds() { }
    }

    /**
     * 2131361819 is the identifier of an integer resource, not a retry limit, so comparing a
     * counter directly against this constant compares it against the identifier.
     */
    public static final class IntegerIds {
        public static final int integerMaxRetries = 2131361819;

        private IntegerIds() { }
    }

    /**
     * Layout identifiers and view identifiers are all plain ints. For example, layoutListItem
     * (2131492980) and IdIds.idListItem (2131296482) can be passed in place of each other without
     * a compile error, even though they are different values.
     */
    public static final class LayoutIds {
        public static final int layoutMainScreen   = 2131492892;
        public static final int layoutListItem     = 2131492980;
        public static final int layoutListHeader   = 2131492981;
        public static final int layoutDialog       = 2131492988;
        public static final int layoutBottomSheet  = 2131492989;
        public static final int layoutToolbar      = 2131492993;
        public static final int layoutEmptyView    = 2131492994;

        private LayoutIds() { }
    }

    /**
     * This is the holder's only member, and its value lies above every layout identifier and below
     * every string identifier.
     */
    public static final class MiscIds {
        public static final int miscResource = 2131820734;

        private MiscIds() { }
    }

    /**
     * The values rise but skip numbers between some fields; for example, stringAppSubtitle is
     * 2131886445 and stringDescriptionText is 2131886447.
     */
    public static final class StringIds {
        public static final int stringAppName         = 2131886444;
        public static final int stringAppSubtitle     = 2131886445;
        public static final int stringDescriptionText = 2131886447;
        public static final int stringFormLabel       = 2131886450;
        public static final int stringTitleText       = 2131886452;
        public static final int stringSubtitleText    = 2131886684;
        public static final int stringHeadingText     = 2131886685;

        private StringIds() { }
    }

    /**
     * Each array lists attribute identifiers in ascending numeric order. Each index constant that
     * follows an array is a position in that array only, from 0 up to the array length minus one.
     * Inserting an identifier into an array shifts every later entry, so each later index constant
     * must be raised by one.
     */
    public static final class StyleableIds {
        // Attribute arrays, each followed by the indices of its entries
        public static final int[] styleableAlertColors = new int[] { 16843173, 16843551, 2130968618 };
        /**
         * Index 0 selects 16843173, index 1 selects 16843551, and index 2 selects 2130968618, the
         * same value as AttrIds.attrAlertColor.
         */
        public static final int styleableAlertBaseColor = 0;
        public static final int styleableAlertAlpha = 1;
        public static final int styleableAlertColor = 2;

        /**
         * The seven entries repeat attrCardStart through attrCardRadius. For example,
         * styleableCardHeight = 5 selects 2130968951, which equals attrCardHeight.
         */
        public static final int[] styleableCardAttrs = new int[] { 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952 };
        public static final int styleableCardStart = 0;
        public static final int styleableCardEnd = 1;
        public static final int styleableCardTop = 2;
        public static final int styleableCardBottom = 3;
        public static final int styleableCardWidth = 4;
        public static final int styleableCardHeight = 5;
        public static final int styleableCardRadius = 6;

        /**
         * The ten entries are five smaller values followed by the five chip values from AttrIds,
         * so the first of those copied entries sits at styleableChipBackground = 5. For example,
         * styleableChipIcon = 6 selects 2130968953, which equals attrChipIcon.
         */
        public static final int[] styleableChipAttrs = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968944, 2130968953, 2130968954, 2130968955, 2130969575 };
        public static final int styleableChipText = 0;
        public static final int styleableChipTextWeight = 1;
        public static final int styleableChipTextStyle = 2;
        public static final int styleableChipIndex = 3;
        public static final int styleableChipSettings = 4;
        public static final int styleableChipBackground = 5;
        public static final int styleableChipIcon = 6;
        public static final int styleableChipTint = 7;
        public static final int styleableChipStyle = 8;
        public static final int styleableChipMode = 9;

        /**
         * The twelve entries use indices 0 to 11, and none of them comes from AttrIds, so changes
         * to AttrIds never require edits to this array.
         */
        public static final int[] styleableDrawerAttrs = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int styleableDrawerGravity = 0;
        public static final int styleableDrawerWidth = 1;
        public static final int styleableDrawerHeight = 2;
        public static final int styleableDrawerElevation = 3;
        public static final int styleableDrawerScrim = 4;
        public static final int styleableDrawerShadow = 5;
        public static final int styleableDrawerLockMode = 6;
        public static final int styleableDrawerEdgeSize = 7;
        public static final int styleableDrawerStartInset = 8;
        public static final int styleableDrawerTopInset = 9;
        public static final int styleableDrawerEndInset = 10;
        public static final int styleableDrawerBottomInset = 11;

        /**
         * The brackets after the name declare the same int[] type as the other arrays. Entry
         * 16843173 is also index 0 of styleableAlertColors, so one identifier can appear in
         * several arrays, and each lookup must use the index constant that belongs to the array
         * being read.
         */
        public static final int styleableTabAttrs[] = new int[] { 16843173, 16844052 };
        public static final int styleableTabColor = 0;
        /**
         * styleableTabOffset = 1 selects 16844052, the last of the two entries.
         */
        public static final int styleableTabOffset = 1;

        private StyleableIds() { }
    }
}

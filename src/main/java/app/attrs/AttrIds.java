/*
 * Maps each name to a fixed positive int. Sorted by name, case-sensitively, the values rise: from
 * 2130968578 for actionBarDivider to 2130969982 for windowNoTitle, with gaps where no name is
 * declared. Most fields get their value in the declaration, which makes them compile-time
 * constants copied into each class that reads them. The rest are blank finals, set once in the
 * static initializer and read at run time. Moving a field between the two forms decides whether it
 * can label a switch case, and whether readers must be recompiled to see a new value.
 */
package app.attrs;

public final class AttrIds {
    /**
     * actionBarPopupTheme through actionBarWidgetTheme have no initializer here. Each is a blank
     * final that Java requires the static block to assign exactly once, so removing its assignment
     * there, or adding a second one, stops the class compiling.
     */
    public static final int actionBarPopupTheme;
    public static final int actionBarSize;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    /**
     * actionBarDivider holds the smallest value in the class, 2130968578. actionBarItemBackground
     * follows at 2130968579, and the static block continues the run with actionBarPopupTheme at
     * 2130968580.
     */
    public static final int actionBarDivider = 2130968578;
    public static final int actionBarItemBackground = 2130968579;

    /**
     * 2130968582 sits between actionBarSize (2130968581) and actionBarStyle (2130968583), both set
     * in the static block. Inline and block-assigned fields thus interleave within one ascending
     * sequence.
     */
    public static final int actionBarSplitStyle = 2130968582;
    public static final int actionButtonStyle = 2130968589;
    /**
     * Blank here and set to 2130968590 in the static block, filling the gap between
     * actionButtonStyle 2130968589 and actionLayout 2130968591.
     */
    public static final int actionDropDownStyle;
    public static final int actionLayout = 2130968591;
    public static final int actionMenuTextAppearance = 2130968592;
    public static final int actionMenuTextColor = 2130968593;
    public static final int actionModeBackground = 2130968594;
    public static final int actionModeCloseButtonStyle = 2130968595;
    public static final int actionModeCloseContentDescription = 2130968596;
    public static final int actionModeCloseDrawable = 2130968597;
    public static final int actionModeCopyDrawable = 2130968598;
    public static final int actionModeCutDrawable = 2130968599;
    public static final int actionModeFindDrawable = 2130968600;
    public static final int actionModePasteDrawable = 2130968601;
    /**
     * Set to 2130968602 in the static block, between actionModePasteDrawable 2130968601 and
     * actionModeSelectAllDrawable 2130968603.
     */
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130968603;
    public static final int actionModeShareDrawable = 2130968604;
    public static final int actionModeSplitBackground = 2130968605;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130968607;
    public static final int actionModeWebSearchDrawable = 2130968608;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130968611;
    /**
     * No field uses 2130968612. Because the values strictly increase by name, no two fields here
     * share a value, so each value leads back to exactly one name.
     */
    public static final int actionViewClass = 2130968613;
    public static final int activityChooserViewStyle = 2130968614;
    public static final int alertDialogButtonGroupStyle = 2130968619;
    /**
     * alertDialogCenterButtons, alertDialogStyle and alertDialogTheme get 2130968620 to 2130968622
     * in the static block, between alertDialogButtonGroupStyle 2130968619 and allowStacking
     * 2130968623.
     */
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130968623;
    public static final int alphabeticModifiers = 2130968625;
    public static final int arrowHeadLength = 2130968635;
    public static final int arrowShaftLength = 2130968636;
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130968641;
    public static final int autoSizeMinTextSize = 2130968642;
    public static final int autoSizePresetSizes = 2130968643;
    public static final int autoSizeStepGranularity = 2130968644;
    public static final int autoSizeTextType = 2130968645;
    /**
     * The gap after background runs to backgroundSplit at 2130968655, seven higher, with no field
     * in between.
     */
    public static final int background = 2130968648;
    public static final int backgroundSplit = 2130968655;
    public static final int backgroundStacked = 2130968656;
    public static final int backgroundTint = 2130968657;
    public static final int backgroundTintMode = 2130968658;
    public static final int barLength = 2130968674;
    public static final int borderlessButtonStyle = 2130968698;
    public static final int buttonBarButtonStyle = 2130968720;
    public static final int buttonBarNegativeButtonStyle = 2130968721;
    public static final int buttonBarNeutralButtonStyle = 2130968722;
    public static final int buttonBarPositiveButtonStyle = 2130968723;
    public static final int buttonBarStyle = 2130968724;
    public static final int buttonCompat = 2130968725;
    public static final int buttonGravity = 2130968726;
    public static final int buttonIconDimen = 2130968728;
    public static final int buttonPanelSideLayout = 2130968731;

    /**
     * buttonStyle gets 2130968733 only in the static block, so it is not a constant expression and
     * cannot label a switch case or fill an annotation value. buttonStyleSmall at 2130968734 can.
     */
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130968734;
    public static final int buttonTint = 2130968735;
    public static final int buttonTintMode = 2130968736;
    public static final int checkMarkCompat = 2130968758;
    public static final int checkMarkTint = 2130968759;
    public static final int checkMarkTintMode = 2130968760;
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle;
    public static final int closeIcon = 2130968814;
    public static final int closeItemLayout = 2130968821;
    public static final int collapseContentDescription = 2130968822;
    public static final int collapseIcon = 2130968823;
    public static final int color = 2130968833;
    /**
     * The color group mixes both forms. color (2130968833) and colorBackgroundFloating
     * (2130968835) are inline, while colorAccent (2130968834) and colorButtonNormal (2130968836)
     * are set in the static block.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130968835;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130968841;
    /**
     * colorPrimary gets 2130968866 in the static block, while its neighbour colorPrimaryDark is
     * inline at 2130968868.
     */
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130968868;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130968895;
    public static final int contentDescription = 2130968905;
    public static final int contentInsetEnd = 2130968906;
    public static final int contentInsetEndWithActions = 2130968907;
    public static final int contentInsetLeft = 2130968908;
    public static final int contentInsetRight = 2130968909;
    public static final int contentInsetStart = 2130968910;
    public static final int contentInsetStartWithNavigation = 2130968911;
    public static final int controlBackground = 2130968921;
    public static final int customNavigationLayout = 2130968950;
    public static final int defaultQueryHint = 2130968961;
    public static final int dialogCornerRadius = 2130968967;
    public static final int dialogPreferredPadding = 2130968968;
    public static final int dialogTheme;
    public static final int displayOptions = 2130968971;
    /**
     * divider 2130968972, dividerHorizontal 2130968974, dividerPadding 2130968977 and
     * dividerVertical 2130968979 show that values rise with the name but not by a fixed step.
     */
    public static final int divider = 2130968972;
    public static final int dividerHorizontal = 2130968974;
    public static final int dividerPadding = 2130968977;
    public static final int dividerVertical = 2130968979;
    public static final int drawableBottomCompat = 2130968986;
    public static final int drawableEndCompat = 2130968988;
    public static final int drawableLeftCompat = 2130968990;
    public static final int drawableRightCompat = 2130968991;
    public static final int drawableSize = 2130968992;
    public static final int drawableStartCompat = 2130968993;
    public static final int drawableTint = 2130968994;
    public static final int drawableTintMode = 2130968995;
    public static final int drawableTopCompat = 2130968996;

    public static final int drawerArrowStyle;

    /**
     * dropDownListViewStyle (2130969000) comes before dropdownListPreferredItemHeight (2130969001)
     * because the ordering is case-sensitive and 'D' sorts before 'd'.
     */
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130969001;

    public static final int editTextBackground = 2130969004;
    public static final int editTextColor = 2130969005;

    public static final int editTextStyle;
    /**
     * elevation at 2130969007 directly follows editTextStyle, which the static block sets to
     * 2130969006.
     */
    public static final int elevation = 2130969007;
    public static final int emojiCompatEnabled = 2130969011;
    public static final int expandActivityOverflowButtonDrawable = 2130969035;
    public static final int firstBaselineToTopHeight = 2130969071;
    public static final int fontFamily = 2130969108;
    public static final int fontVariationSettings = 2130969117;
    public static final int gapBetweenBars = 2130969138;

    public static final int goIcon = 2130969142;
    public static final int height = 2130969148;
    public static final int hideOnContentScroll = 2130969156;
    public static final int homeAsUpIndicator = 2130969162;
    public static final int homeLayout = 2130969163;

    public static final int icon = 2130969167;
    public static final int iconTint = 2130969173;
    public static final int iconTintMode = 2130969174;
    public static final int iconifiedByDefault = 2130969175;
    /**
     * Set to 2130969181 in the static block, between iconifiedByDefault 2130969175 and
     * indeterminateProgressStyle 2130969187.
     */
    public static final int imageButtonStyle;

    public static final int indeterminateProgressStyle = 2130969187;

    public static final int initialActivityCount = 2130969193;

    public static final int isLightTheme = 2130969196;
    public static final int itemPadding = 2130969212;
    public static final int lastBaselineToBottomHeight = 2130969238;
    public static final int layout = 2130969240;

    public static final int lineHeight = 2130969319;
    public static final int listChoiceBackgroundIndicator = 2130969322;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969323;
    public static final int listChoiceIndicatorSingleAnimated = 2130969324;

    public static final int listDividerAlertDialog = 2130969325;
    public static final int listItemLayout = 2130969326;
    public static final int listLayout = 2130969327;

    /**
     * listMenuViewStyle and listPopupWindowStyle take 2130969328 and 2130969329, between
     * listLayout 2130969327 and listPreferredItemHeight 2130969330.
     */
    public static final int listMenuViewStyle;

    public static final int listPopupWindowStyle;


    public static final int listPreferredItemHeight = 2130969330;
    public static final int listPreferredItemHeightLarge = 2130969331;
    public static final int listPreferredItemHeightSmall = 2130969332;
    public static final int listPreferredItemPaddingEnd = 2130969333;
    public static final int listPreferredItemPaddingLeft = 2130969334;
    public static final int listPreferredItemPaddingRight = 2130969335;
    public static final int listPreferredItemPaddingStart = 2130969336;

    public static final int logo = 2130969341;
    public static final int logoDescription = 2130969343;



    public static final int maxButtonHeight = 2130969398;
    public static final int measureWithLargestChild = 2130969405;
    public static final int menu = 2130969406;


    public static final int multiChoiceItemLayout = 2130969469;
    public static final int navigationContentDescription = 2130969470;
    public static final int navigationIcon = 2130969471;

    public static final int navigationMode = 2130969473;

    public static final int numericModifiers = 2130969481;
    public static final int overlapAnchor = 2130969491;
    public static final int paddingBottomNoButtons = 2130969494;

    public static final int paddingEnd = 2130969496;
    public static final int paddingStart = 2130969499;
    public static final int paddingTopNoTitle = 2130969500;
    public static final int panelBackground = 2130969502;

    /**
     * Set to 2130969503 in the static block, between panelBackground 2130969502 and
     * panelMenuListWidth 2130969504.
     */
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130969504;
    public static final int popupMenuStyle = 2130969526;
    public static final int popupTheme = 2130969527;
    public static final int popupWindowStyle = 2130969528;
    public static final int preserveIconSpacing = 2130969532;
    public static final int progressBarPadding = 2130969534;
    public static final int progressBarStyle = 2130969535;
    public static final int queryBackground = 2130969539;
    public static final int queryHint = 2130969540;

    /**
     * radioButtonStyle (2130969542) and ratingBarStyle (2130969545) are block-assigned. The longer
     * ratingBarStyleIndicator and ratingBarStyleSmall names sort after ratingBarStyle and are
     * inline.
     */
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;

    public static final int ratingBarStyleIndicator = 2130969546;
    public static final int ratingBarStyleSmall = 2130969547;

    public static final int searchHintIcon = 2130969620;
    public static final int searchIcon = 2130969621;



    /**
     * searchViewStyle and seekBarStyle take 2130969623 and 2130969624, between searchIcon
     * 2130969621 and selectableItemBackground 2130969627.
     */
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130969627;
    public static final int selectableItemBackgroundBorderless = 2130969628;
    public static final int showAsAction = 2130969667;
    public static final int showDividers = 2130969669;
    public static final int showText = 2130969672;
    public static final int showTitle = 2130969673;
    public static final int singleChoiceItemLayout = 2130969681;
    public static final int spinBars = 2130969690;

    public static final int spinnerDropDownItemStyle = 2130969691;
    /**
     * Set to 2130969692 in the static block, between spinnerDropDownItemStyle 2130969691 and
     * splitTrack 2130969693.
     */
    public static final int spinnerStyle;
    public static final int splitTrack = 2130969693;
    public static final int srcCompat = 2130969699;
    public static final int state_above_anchor = 2130969715;
    /**
     * subMenuArrow (2130969731) comes before submitBackground (2130969737) because uppercase 'M'
     * sorts before lowercase 'm'.
     */
    public static final int subMenuArrow = 2130969731;

    public static final int submitBackground = 2130969737;
    public static final int subtitle = 2130969738;

    public static final int subtitleTextAppearance = 2130969740;
    public static final int subtitleTextColor = 2130969741;
    public static final int subtitleTextStyle = 2130969742;
    public static final int suggestionRowLayout = 2130969746;
    public static final int switchMinWidth = 2130969750;
    public static final int switchPadding = 2130969751;

    /**
     * Set to 2130969752 in the static block, between switchPadding 2130969751 and
     * switchTextAppearance 2130969753.
     */
    public static final int switchStyle;
    public static final int switchTextAppearance = 2130969753;
    public static final int textAllCaps = 2130969788;


    public static final int textAppearanceLargePopupMenu = 2130969811;
    public static final int textAppearanceListItem = 2130969813;
    public static final int textAppearanceListItemSecondary = 2130969814;
    public static final int textAppearanceListItemSmall = 2130969815;
    public static final int textAppearancePopupMenuHeader = 2130969817;
    public static final int textAppearanceSearchResultSubtitle = 2130969818;
    public static final int textAppearanceSearchResultTitle = 2130969819;
    public static final int textAppearanceSmallPopupMenu = 2130969820;
    public static final int textColorAlertDialogListItem = 2130969831;

    /**
     * Set to 2130969832 in the static block, one above textColorAlertDialogListItem at 2130969831.
     */
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130969843;
    public static final int theme = 2130969854;
    public static final int thickness = 2130969855;

    public static final int thumbTextPadding = 2130969864;
    public static final int thumbTint = 2130969865;
    public static final int thumbTintMode = 2130969866;
    public static final int tickMark = 2130969870;
    public static final int tickMarkTint = 2130969871;
    public static final int tickMarkTintMode = 2130969872;
    public static final int tint = 2130969876;
    public static final int tintMode = 2130969877;
    public static final int title = 2130969879;
    public static final int titleMargin = 2130969883;
    public static final int titleMarginBottom = 2130969884;
    public static final int titleMarginEnd = 2130969885;
    public static final int titleMarginStart = 2130969886;
    public static final int titleMarginTop = 2130969887;
    public static final int titleMargins = 2130969888;
    public static final int titleTextAppearance = 2130969890;
    public static final int titleTextColor = 2130969891;
    public static final int titleTextStyle = 2130969893;
    /**
     * toolbarNavigationButtonStyle and toolbarStyle are the last blank finals, set to 2130969896
     * and 2130969897.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;





    public static final int tooltipForegroundColor = 2130969899;
    public static final int tooltipFrameBackground = 2130969900;
    public static final int tooltipText = 2130969902;
    public static final int track = 2130969910;
    public static final int trackTint = 2130969920;
    public static final int trackTintMode = 2130969921;
    public static final int viewInflaterClass = 2130969939;
    public static final int voiceIcon = 2130969945;
    public static final int windowActionBar = 2130969973;
    public static final int windowActionBarOverlay = 2130969974;
    public static final int windowActionModeOverlay = 2130969975;
    public static final int windowFixedHeightMajor = 2130969976;
    public static final int windowFixedHeightMinor = 2130969977;
    public static final int windowFixedWidthMajor = 2130969978;
    public static final int windowFixedWidthMinor = 2130969979;
    public static final int windowMinWidthMajor = 2130969980;
    public static final int windowMinWidthMinor = 2130969981;
    /**
     * windowNoTitle holds the largest value, 2130969982, 1404 above actionBarDivider. It stays
     * below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int windowNoTitle = 2130969982;

    static {


        // The static block runs once, when the class is initialized. Reading any of these blank
        // finals from another class triggers that initialization first, so outside code always
        // sees them already assigned.
        actionBarPopupTheme = 2130968580;
        actionBarSize = 2130968581;

        actionBarStyle = 2130968583;
        actionBarTabBarStyle = 2130968584;
        actionBarTabStyle = 2130968585;
        actionBarTabTextStyle = 2130968586;
        actionBarTheme = 2130968587;
        actionBarWidgetTheme = 2130968588;

        actionDropDownStyle = 2130968590;

        actionModePopupWindowStyle = 2130968602;

        actionModeStyle = 2130968606;

        actionOverflowButtonStyle = 2130968609;
        actionOverflowMenuStyle = 2130968610;

        alertDialogCenterButtons = 2130968620;
        alertDialogStyle = 2130968621;
        alertDialogTheme = 2130968622;

        autoCompleteTextViewStyle = 2130968639;

        buttonStyle = 2130968733;


        checkboxStyle = 2130968761;

        checkedTextViewStyle = 2130968772;

        colorAccent = 2130968834;

        colorButtonNormal = 2130968836;

        colorControlActivated = 2130968838;
        colorControlHighlight = 2130968839;
        colorControlNormal = 2130968840;

        colorPrimary = 2130968866;

        colorSwitchThumbNormal = 2130968890;

        dialogTheme = 2130968969;
        drawerArrowStyle = 2130968997;
        dropDownListViewStyle = 2130969000;

        editTextStyle = 2130969006;

        imageButtonStyle = 2130969181;

        listMenuViewStyle = 2130969328;
        listPopupWindowStyle = 2130969329;
        panelMenuListTheme = 2130969503;
        radioButtonStyle = 2130969542;
        ratingBarStyle = 2130969545;
        searchViewStyle = 2130969623;
        seekBarStyle = 2130969624;

        spinnerStyle = 2130969692;
        switchStyle = 2130969752;

        textColorSearchUrl = 2130969832;
        toolbarNavigationButtonStyle = 2130969896;
        toolbarStyle = 2130969897;
    }
}

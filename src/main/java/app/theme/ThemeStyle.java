/*
 * Holds the styling values of an app theme and turns them into values views can use: parsed color
 * ints, pixel sizes, font names and sizes as strings, and on/off switches. Each field carries a
 * ThemeKey naming the theme entry it stands for, and every field uses a boxed type so that null
 * can mean the entry was not set. Getters resolve that null in one of several ways: a fixed
 * default, false, another field, or a chain through other getters such as getAppColor and
 * getTextColor. Because of those chains, changing one base value can move many derived ones. A few
 * getters also read global state: the content source's feature flag and whether the device is a
 * tablet.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.codes.app.App;

import java8.util.Optional;
import app.settings.SettingsStore;
import app.util.ColorUtils;

/**
 * Most boolean getters here treat an unset value as false; isPostReactionsBarEnabled and
 * isCategoryColorStripeEnabled treat it as true. Color getters that call ColorUtils.parseColor
 * directly hand it the raw field, null included, while others pick a fallback first. Dimension
 * getters also differ: most pass the value through ColorUtils.dpToPx, but some return it exactly
 * as configured.
 */
public final class ThemeStyle extends ThemeBase {
    private static final int TV_TABLE_HEIGHT_PADDING = 3;

    /**
     * Read by getSectionHeaderShadowColor, which passes Color.BLACK to parseColorOrDefault as the
     * fallback.
     */
    @ThemeKey("section_header_shadow_color")
    private String sectionHeaderShadowColor;

    @ThemeKey("section_pager_title_min_columns")
    private Integer sectionPagerTitleMinColumns;

    @ThemeKey("menu_indicator_color")
    private String menuIndicatorColor;

    @ThemeKey("section_header_shadow_disabled")
    private Boolean sectionHeaderShadowDisabled;

    /**
     * Base accent color. The menu indicator, nav stripe, showcase page header, message options and
     * post status attribute getters all fall back to its parsed value, so editing it changes those
     * too when their own keys are left out.
     */
    @ThemeKey("app_color")
    private String appColor;

    /**
     * Parsed by getAppSecondaryColor, which is the fallback for getFeedCellPackageDetailsTextColor
     * when that key is null or empty.
     */
    @ThemeKey("app_secondary_color")
    private String appSecondaryColor;

    @ThemeKey("assets_background_color")
    private String assetsBackgroundColor;

    @ThemeKey("assets_group_background_color")
    private String assetsGroupBackgroundColor;

    @ThemeKey("assets_header_color")
    private String assetsHeaderColor;

    /**
     * When this is null, getAssetsTextColorOrDefault parses textColor instead. An empty string is
     * not treated as missing.
     */
    @ThemeKey("assets_text_color")
    private String assetsTextColor;

    @ThemeKey("assets_show_details")
    private Boolean assetsShowDetails;

    @ThemeKey("assets_use_light_style")
    private Boolean assetUseLightStyle;

    /**
     * Base text color. getTextColor parses it and several getters build on that value: the empty
     * controller indicator, the pager header text, the dimmed pager text at 0.5 alpha, the post
     * and feed cell package backgrounds at 0.1 alpha, home item details and home row titles.
     */
    @ThemeKey("text_color")
    private String textColor;

    @ThemeKey("text_color_light_style")
    private String textColorLightStyle;

    /**
     * Returned as a raw string by getAppBackground. It is also the value
     * getBannerGradientColorOrBackground returns when bannerGradientColor is null.
     */
    @ThemeKey("app_background")
    private String appBackground;

    @ThemeKey("app_gradient_color_1")
    private String appGradientColor1;

    @ThemeKey("app_gradient_color_2")
    private String appGradientColor2;

    /**
     * getMenuBackgroundColor uses 0x88000000 when this is null or empty, and
     * getStatsBackgroundColor falls back to that result.
     */
    @ThemeKey("menu_background_color")
    private String menuBackgroundColor;

    @ThemeKey("menu_cell_background_color")
    private String menuCellBackgroundColor;

    /**
     * Returned raw by getMenuCellTextColor. It is also the second choice for getMessageTextColor,
     * through getMenuCellTextColorOptional.
     */
    @ThemeKey("menu_cell_text_color")
    private String menuCellTextColor;

    /**
     * When null, getMenuCellFontOrDefault returns appPrimaryFont instead.
     */
    @ThemeKey("menu_cell_font")
    private String menuCellFont;

    /**
     * Font sizes in this class are kept as strings and returned unparsed, except for the pager
     * title size, which getAppPagerTitleFontSizePx parses as an integer.
     */
    @ThemeKey("menu_cell_font_size")
    private String menuCellFontSize;

    @ThemeKey("menu_title_enabled")
    private Boolean menuTitleEnabled;

    @ThemeKey("menu_title_font_size")
    private String menuTitleFontSize;

    @ThemeKey("menu_section_icons_enabled")
    private Boolean menuSectionIconsEnabled;

    @ThemeKey("message_options_background_color")
    private String messageOptionsBackgroundColor;

    /**
     * getSliderAsTableScaleFactor returns 0 when this is null.
     */
    @ThemeKey("slider_as_table_scale_factor")
    private Float sliderAsTableScaleFactor;

    @ThemeKey("menu_account_cell_background_color")
    private String menuAccountCellBackGroundColor;

    @ThemeKey("menu_account_row_height")
    private Float menuAccountRowHeight;

    @ThemeKey("showcase_background_color")
    private String showcaseBackgroundColor;

    @ThemeKey("slider_title_overlay_enabled")
    private Boolean sliderTitleOverlayEnabled;

    @ThemeKey("showcase_page_background_color")
    private String showcasePageBackgroundColor;

    @ThemeKey("showcase_page_header_background_color")
    private String showcasePageHeaderBackgroundColor;

    @ThemeKey("showcase_page_header_text_color")
    private String showcasePageHeaderTextColor;

    @ThemeKey("showcase_page_text_color")
    private String showcasePageTextColor;

    /**
     * getUserImagePercentRadius returns 50 when this is null.
     */
    @ThemeKey("user_image_percent_radius")
    private Float userImagePercentRadius;

    @ThemeKey("slider_title_overlay_color")
    private String sliderTitleOverlayColor;

    @ThemeKey("app_banner_font_color")
    private String appBannerFontColor;

    @ThemeKey("app_banner_font")
    private String appBannerFont;

    @ThemeKey("app_banner_details_font")
    private String appBannerDetailsFont;

    @ThemeKey("app_banner_font_size")
    private String appBannerFontSize;

    @ThemeKey("linear_use_light_style")
    private Boolean linearUseLightStyle;

    @ThemeKey("tv_side_menu_enabled")
    private Boolean tvSideMenuEnabled;

    @ThemeKey("tv_side_menu_active_width")
    private Integer tvSideMenuActiveWidth;

    @ThemeKey("tv_side_menu_icon_width")
    private Float tvSideMenuIconWidth;

    @ThemeKey("tv_side_menu_spacing")
    private Integer tvSideMenuSpacing;

    @ThemeKey("video_small_back_button_enabled")
    private Boolean videoSmallBackButtonEnabled;

    @ThemeKey("player_hide_controls")
    private Boolean playerHideControls;

    @ThemeKey("tv_side_menu_width")
    private Integer tvSideMenuWidth;

    @ThemeKey("tv_side_menu_inset")
    private Integer tvSideMenuInset;

    @ThemeKey("tv_assets_footer_height")
    private Integer tvAssetsFooterHeight;

    @ThemeKey("nav_background")
    private String navBackground;

    @ThemeKey("nav_stripe_enabled")
    private Boolean navStripeEnabled;

    /**
     * getNavStripeHeight converts this with dpToPx, and uses getDividerHeight when it is null.
     */
    @ThemeKey("nav_stripe_height")
    private Float navStripeHeight;

    @ThemeKey("nav_stripe_color")
    private String navStripeColor;

    @ThemeKey("buffering_indicator_enabled")
    private Boolean bufferingIndicatorEnabled;

    @ThemeKey("player_rating_disabled")
    private Boolean playerRatingDisabled;

    @ThemeKey("content_header_background_color")
    private String contentHeaderBackgroundColor;

    @ThemeKey("pager_header_background_color")
    private String pagerHeaderBackgroundColor;

    @ThemeKey("post_background_color")
    private String postBackgroundColor;

    @ThemeKey("post_reactions_bar_enabled")
    private Boolean postReactionsBarEnabled;

    @ThemeKey("italic_content_fonts_enabled")
    private Boolean italicContentFontsEnabled;

    @ThemeKey("section_title_inset")
    private Float sectionTitleInset;

    @ThemeKey("section_column_layout_spacing")
    private Float sectionColumnLayoutSpacing;

    @ThemeKey("section_title_margin")
    private Float sectionTitleMargin;

    @ThemeKey("table_row_margin")
    private Float tableRowMargin;

    /**
     * When null, getEdgeMargin returns a plain 1 that is not passed through dpToPx. getPostSpacing
     * falls back to that result.
     */
    @ThemeKey("edge_margin")
    private Float edgeMargin;

    /**
     * The four content thumb radius and width values are returned exactly as configured, with no
     * dpToPx conversion, or 0 when unset.
     */
    @ThemeKey("content_thumb_slider_radius")
    private Integer contentThumbSliderRadius;

    @ThemeKey("content_thumb_slider_width")
    private Integer contentThumbSliderWidth;

    @ThemeKey("content_thumb_radius")
    private Integer contentThumbRadius;

    @ThemeKey("content_thumb_width")
    private Integer contentThumbWidth;

    @ThemeKey("avatar_thumb_width")
    private String avatarThumbWidth;

    @ThemeKey("character_thumb_width")
    private Integer characterThumbWidth;

    @ThemeKey("category_color_strip_enabled")
    private Boolean categoryColorStripeEnabled;

    /**
     * getPostSpacing maps this through SpacingMapper.INSTANCE rather than dpToPx.
     */
    @ThemeKey("post_spacing")
    private Integer postSpacing;

    @ThemeKey("category_spacing")
    private Integer categorySpacing;

    @ThemeKey("nav_controller_background_color")
    private String navControllerBackgroundColor;

    @ThemeKey("nav_title_color")
    private String navTitleColor;

    @ThemeKey("nav_title_font")
    private String navTitleFont;

    @ThemeKey("nav_title_font_size")
    private String navTitleFontSize;

    @ThemeKey("nav_title_alignment")
    private String navTitleAlignment;

    @ThemeKey("nav_logo_alignment")
    private String navLogoAlignment;

    @ThemeKey("nav_tint")
    private String navTint;

    @ThemeKey("menu_width")
    private Float menuWidth;

    @ThemeKey("menu_row_height")
    private Float menuRowHeight;

    @ThemeKey("menu_section_divider_color")
    private String menuSectionDividerColor;

    @ThemeKey("menu_section_divider_height")
    private Float menuSectionDividerHeight;

    @ThemeKey("menu_section_title_color")
    private String menuSectionTitleColor;

    @ThemeKey("app_primary_font_color")
    private String appPrimaryFontColor;

    @ThemeKey("app_secondary_font_color")
    private String appSecondaryFontColor;

    @ThemeKey("button_enabled_upper_gradient")
    private String buttonEnabledUpperGradient;

    @ThemeKey("button_enabled_lower_gradient")
    private String buttonEnabledLowerGradient;

    @ThemeKey("button_disabled_upper_gradient")
    private String buttonDisabledUpperGradient;

    @ThemeKey("button_disabled_lower_gradient")
    private String buttonDisabledLowerGradient;

    @ThemeKey("button_text_shadow_enabled")
    private Boolean buttonTextShadowEnabled;

    @ThemeKey("lower_button_bar_inset")
    private Float lowerButtonBarInset;

    @ThemeKey("app_primary_font")
    private String appPrimaryFont;

    @ThemeKey("app_secondary_font")
    private String appSecondaryFont;

    @ThemeKey("app_primary_font_size")
    private String appPrimaryFontSize;

    /**
     * Besides its raw getter, this is the size getAppPagerTitleFontSizePx parses when
     * appPagerTitleFontSize is null.
     */
    @ThemeKey("app_secondary_font_size")
    private String appSecondaryFontSize;

    /**
     * Must hold an integer string if set, because getAppPagerTitleFontSizePx passes it to
     * Integer.parseInt.
     */
    @ThemeKey("app_pager_title_font_size")
    private String appPagerTitleFontSize;

    /**
     * getLandscapeHeaderHeightFactor returns 0.4 when this is null.
     */
    @ThemeKey("landscape_header_height_factor")
    private Float landscapeHeaderHeightFactor;

    @ThemeKey("app_secondary_italic_font")
    private String appSecondaryItalicFont;

    @ThemeKey("app_primary_italic_font")
    private String appPrimaryItalicFont;

    @ThemeKey("app_error_font")
    private String appErrorFont;

    @ThemeKey("app_error_font_color")
    private String appErrorFontColor;

    @ThemeKey("app_error_font_size")
    private String appErrorFontSize;

    @ThemeKey("home_row_title_font")
    private String homeRowTitleFont;

    @ThemeKey("home_row_title_font_size")
    private String homeRowTitleFontSize;

    @ThemeKey("home_row_title_color")
    private String homeRowTitleColor;

    @ThemeKey("force_uppercase_row_titles")
    private Boolean forceUppercaseRowTitles;

    @ThemeKey("nav_background_height")
    private Float navBackgroundHeight;

    @ThemeKey("video_pause_overlay_background_color")
    private String videoPauseOverlayBackgroundColor;

    @ThemeKey("content_detail_as_view_all_enabled")
    private Boolean contentDetailsAsViewAllEnabled;

    @ThemeKey("content_border_thickness")
    private Float contentBorderThickness;

    @ThemeKey("content_border_color")
    private String contentBorderColor;

    @ThemeKey("content_border_enabled")
    private Boolean contentBorderEnabled;

    @ThemeKey("focus_border_color")
    private String focusBorderColor;

    @ThemeKey("focus_border_thickness")
    private Float focusBorderThickness;

    @ThemeKey("collection_margin")
    private Float collectionMargin;

    @ThemeKey("section_header_font_size")
    private String sectionHeaderFontSize;

    @ThemeKey("tab_height")
    private Integer tabHeight;

    @ThemeKey("tab_stripe_enabled")
    private Boolean tabStripeEnabled;

    @ThemeKey("content_detail_view_all_border_enabled")
    private Boolean contentDetailViewAllBorderEnabled;

    @ThemeKey("section_header_font")
    private String sectionHeaderFont;

    /**
     * getDividerHeight converts this with dpToPx (0 when null). getNavStripeHeight uses that
     * result as its fallback.
     */
    @ThemeKey("divider_height")
    private Float dividerHeight;

    @ThemeKey("tab_tint")
    private String tabTint;

    @ThemeKey("tab_use_overlay")
    private Boolean tabUseOverlay;

    @ThemeKey("tab_background")
    private String tabBackground;

    @ThemeKey("tab_hide_title")
    private Boolean tabHideTitle;

    @ThemeKey("section_header_logo_height")
    private Integer sectionHeaderLogoHeight;

    @ThemeKey("shadow_radius")
    private Integer shadowRadius;

    @ThemeKey("shadow_color")
    private String shadowColor;

    @ThemeKey("shadow_offset")
    private Float shadowOffset;

    @ThemeKey("disable_watermark")
    private Boolean disableWaterMark;

    /**
     * getWaterMarkOpacity returns 0.25 when this is null.
     */
    @ThemeKey("watermark_opacity")
    private Float waterMarkOpacity;

    @ThemeKey("downloads_icon_enabled")
    private Boolean downloadsIconEnabled;

    @ThemeKey("search_bar_background_color")
    private String searchBarBackgroundColor;

    @ThemeKey("epg_row_divider_enabled")
    private Boolean epgRowDividerEnabled;

    @ThemeKey("epg_cell_divider_enabled")
    private Boolean epgCellDividerEnabled;

    @ThemeKey("emphasized_text_underline_thickness")
    private Integer emphasizedTextUnderlineThickness;

    @ThemeKey("news_type_icons_enabled")
    private Boolean newsTypeIconEnabled;

    @ThemeKey("disable_content_image_shadows")
    private Boolean disableContentImageShadows;

    @ThemeKey("round_corners")
    private Boolean roundCorners;

    /**
     * getShadowOpacity returns 0 when this is null.
     */
    @ThemeKey("shadow_opacity")
    private Float shadowOpacity;

    @ThemeKey("disable_assets_stripes")
    private Boolean disableAssetsStripes;

    @ThemeKey("disable_feature_next_previous")
    private Boolean disableFeatureNextPrevious;

    @ThemeKey("disable_finish_view_suggestions")
    private Boolean disableFinishViewSuggestions;

    @ThemeKey("login_icon_enabled")
    private Boolean loginIconEnabled;

    @ThemeKey("content_details_disable_progress_bar")
    private Boolean contentDetailsDisableProgressBar;

    @ThemeKey("content_details_disable_subtitle")
    private Boolean contentDetailsDisableSubtitle;

    /**
     * The three general details switches are only honored while the content source feature flag is
     * off. See isGeneralDetailsShown.
     */
    @ThemeKey("general_show_details")
    private Boolean generalShowDetails;

    @ThemeKey("general_show_limited_details")
    private Boolean generalShowLimitedDetails;

    @ThemeKey("general_show_minimal_details")
    private Boolean generalShowMinimalDetails;

    @ThemeKey("cues_help_overlay_show_count")
    private Integer cuesHelpOverlayShowCount;

    @ThemeKey("show_ad_count")
    private Boolean showAdCount;

    @ThemeKey("show_language")
    private Boolean showLanguage;

    @ThemeKey("show_season_episode_num")
    private Boolean showSeasonEpisodeNum;

    @ThemeKey("slider_width_tablet")
    private Integer sliderWidthTablet;

    @ThemeKey("split_view_detail_width")
    private Float splitViewDetailWidth;

    @ThemeKey("split_view_master_width")
    private Float splitViewMasterWidth;

    @ThemeKey("feature_button_ratio")
    private Float featureButtonRatio;

    @ThemeKey("section_header_font_color")
    private String sectionHeaderFontColor;

    @ThemeKey("banner_height")
    private Float bannerHeight;

    @ThemeKey("banner_enabled")
    private Boolean bannerEnabled;

    /**
     * getBannerLogoHeightOptional substitutes 7 when this is null.
     */
    @ThemeKey("banner_logo_height")
    private Integer bannerLogoHeight;

    @ThemeKey("banner_gradient_enabled")
    private Boolean bannerGradientEnabled;

    /**
     * When null, getBannerGradientColorOrBackground returns appBackground instead.
     */
    @ThemeKey("banner_gradient_color")
    private String bannerGradientColor;

    @ThemeKey("banner_background_color")
    private String bannerBackgroundColor;

    @ThemeKey("banner_gradient_allow_background")
    private Boolean bannerGradientAllowBackground;

    @ThemeKey("show_playlist_overlay")
    private Boolean showPlaylistOverlay;

    @ThemeKey("show_userlist_overlay")
    private Boolean showUserlistOverlay;

    @ThemeKey("gamification_state_overlay_enabled")
    private Boolean gamificationStateOverlayEnabled;

    @ThemeKey("leaderboard_show_rank")
    private Boolean leaderboardShowRank;

    @ThemeKey("leaderboard_show_level")
    private Boolean leaderboardShowLevel;

    @ThemeKey("show_results_poll_state_overlay")
    private Boolean showResultsPollStateOverlay;

    @ThemeKey("row_title_margin")
    private Integer rowTitleMargin;

    @ThemeKey("banner_details_opacity_disabled")
    private Boolean bannerDetailsOpacityDisabled;

    /**
     * getFeedCellPackageBackgroundColor handles three cases: null, empty, and a six-digit hex
     * color. Each gives a different result.
     */
    @ThemeKey("feed_cell_package_details_color")
    private String feedCellPackageDetailsColor;

    @ThemeKey("feed_cell_package_details_text_color")
    private String feedCellPackageDetailsTextColor;

    @ThemeKey("feed_cell_package_details_font_color")
    private String feedCellPackageDetailsFontColor;

    @ThemeKey("home_item_details_color")
    private String homeItemDetailsColor;

    @ThemeKey("video_show_pause_overlay_on_load")
    private Boolean videoShowPauseOverlayOnLoad;

    @ThemeKey("video_detailed_pause_overlay_enabled")
    private Boolean videoDetailedPauseOverlayEnabled;

    @ThemeKey("message_text_color")
    private String messageTextColor;

    @ThemeKey("message_header_background_color")
    private String messageHeaderBackgroundColor;

    @ThemeKey("form_row_text_height")
    private Float formRowTextHeight;

    @ThemeKey("form_row_button_height")
    private Float formRowButtonHeight;

    @ThemeKey("form_row_field_height")
    private Float formRowFieldHeight;

    @ThemeKey("form_row_textview_height")
    private Float formRowTextViewHeight;

    @ThemeKey("tab_back_extension_tablet")
    private Float tabBackExtensionTablet;

    @ThemeKey("tab_back_extension")
    private Float tabBackExtension;

    @ThemeKey("inline_text_background_color")
    private String inlineTextBackgroundColor;

    @ThemeKey("inline_text_font_color")
    private String inlineTextFontColor;

    @ThemeKey("inline_text_font_size")
    private String inlineTextFontSize;

    @ThemeKey("inline_text_font")
    private String inlineTextFont;

    /**
     * getInlineTextRowHeightFactor returns 2 when this is null.
     */
    @ThemeKey("inline_text_row_height_factor")
    private Float inlineTextRowHeightFactor;

    @ThemeKey("overlay_text_background_color")
    private String overlayTextBackgroundColor;

    @ThemeKey("overlay_text_font_color")
    private String overlayTextFontColor;

    @ThemeKey("overlay_text_font_size")
    private String overlayTextFontSize;

    @ThemeKey("overlay_text_font")
    private String overlayTextFont;

    @ThemeKey("search_disable_static_back")
    private Boolean searchDisableStaticBack;

    /**
     * Table row heights are kept per device class. The phone and tablet getters convert with
     * dpToPx and return 0 when the field is null.
     */
    @ThemeKey("table_row_square_height")
    private Float tableRowSquareHeight;

    @ThemeKey("table_row_square_height_tablet")
    private Float tableRowSquareHeightTablet;

    @ThemeKey("table_row_square_height_tv")
    private Float tableRowSquareHeightTv;

    @ThemeKey("table_row_poster_height")
    private Float tableRowPosterHeight;

    @ThemeKey("table_row_poster_height_tablet")
    private Float tableRowPosterHeightTablet;

    @ThemeKey("table_row_poster_height_tv")
    private Float tableRowPosterHeightTv;

    @ThemeKey("table_row_standard_height")
    private Float tableRowStandardHeight;

    @ThemeKey("table_row_standard_height_tablet")
    private Float tableRowStandardHeightTablet;

    @ThemeKey("table_row_standard_height_tv")
    private Float tableRowStandardHeightTv;

    @ThemeKey("table_row_widescreen_height")
    private Float tableRowWideScreenHeight;

    @ThemeKey("table_row_widescreen_height_tablet")
    private Float tableRowWideScreenHeightTablet;

    @ThemeKey("table_row_widescreen_height_tv")
    private Float tableRowWideScreenHeightTv;

    @ThemeKey("collection_cell_details_enabled")
    private Boolean collectionCellDetailsEnabled;

    @ThemeKey("elements_corner_radius_ratio")
    private Float elementsCornerRadiusRatio;

    /**
     * Items per row are kept per device class. The ForDevice getters choose between the tablet and
     * phone values.
     */
    @ThemeKey("collection_items_per_row_poster")
    private Float collectionItemsPerRowPoster;

    @ThemeKey("collection_items_per_row_poster_tablet")
    private Float collectionItemsPerRowPosterTablet;

    @ThemeKey("collection_items_per_row_poster_tv")
    private Float collectionItemsPerRowPosterTv;

    @ThemeKey("collection_items_per_row_square")
    private Float collectionItemsPerRowSquare;

    @ThemeKey("collection_items_per_row_square_tablet")
    private Float collectionItemsPerRowSquareTablet;

    @ThemeKey("collection_items_per_row_square_tv")
    private Float collectionItemsPerRowSquareTv;

    @ThemeKey("collection_items_per_row_standard")
    private Float collectionItemsPerRowStandard;

    @ThemeKey("collection_items_per_row_standard_tablet")
    private Float collectionItemsPerRowStandardTablet;

    @ThemeKey("collection_items_per_row_standard_tv")
    private Float collectionItemsPerRowStandardTv;

    @ThemeKey("collection_items_per_row_widescreen")
    private Float collectionItemsPerRowWidescreen;

    @ThemeKey("collection_items_per_row_widescreen_tablet")
    private Float collectionItemsPerRowWidescreenTablet;

    @ThemeKey("collection_items_per_row_widescreen_tv")
    private Float collectionItemsPerRowWidescreenTv;

    @ThemeKey("post_status_attribute_color")
    private String postStatusAttributeColor;

    @ThemeKey("stats_background_color")
    private String statsBackgroundColor;

    @ThemeKey("app_vary_scheme_color")
    private Boolean appVarySchemeColor;

    @ThemeKey("app_vary_stripe_color")
    private Boolean appVaryStripeColor;

    /**
     * getProductOfferingTermsFontFactor returns 0.7 when this is null.
     */
    @ThemeKey("product_offering_terms_font_factor")
    private Float productOfferingTermsFontFactor;

    @ThemeKey("pager_header_color")
    private String pagerHeaderColor;

    @ThemeKey("pager_control_enabled")
    private Boolean pagerControlEnabled;

    @ThemeKey("pager_force_uppercase_titles")
    private Boolean pagerForceUppercaseTitles;

    @ThemeKey("pager_header_highlight_bar_enabled")
    private Boolean pagerHeaderHighlightBarEnabled;

    @ThemeKey("pager_header_arrows_enabled")
    private Boolean pagerHeaderArrowEnabled;

    @ThemeKey("pager_header_text_color")
    private String pagerHeaderTextColor;

    @ThemeKey("pager_header_divider_color")
    private String pagerHeaderDividerColor;

    /**
     * Returned by getPagerHeaderDividerHeight without dpToPx conversion, unlike the other heights
     * here.
     */
    @ThemeKey("pager_header_divider_height")
    private Integer pagerHeaderDividerHeight;

    @ThemeKey("pager_header_dimmed_text_color")
    private String pagerHeaderDimmedTextColor;

    @ThemeKey("pager_header_shadow_color")
    private String pagerHeaderShadowColor;

    @ThemeKey("product_option_background_color")
    private String productOptionBackgroundColor;

    @ThemeKey("product_text_color")
    private String productTextColor;

    @ThemeKey("tv_header_color")
    private String tvHeaderColor;

    @ThemeKey("tv_header_divider_color")
    private String tvHeaderDividerColor;

    @ThemeKey("tv_header_top_margin")
    private Float tvHeaderTopMargin;

    @ThemeKey("tv_header_height")
    private Float tvHeaderHeight;

    @ThemeKey("tv_footer_divider_color")
    private String tvFooterDividerColor;

    @ThemeKey("tv_footer_color")
    private String tvFooterColor;

    @ThemeKey("tv_footer_height")
    private Float tvFooterHeight;

    @ThemeKey("tv_profile_overlay_width")
    private Integer tvProfileOverlayWidth;

    @ThemeKey("empty_controller_indicator_color")
    private String emptyControllerIndicatorColor;

    @ThemeKey("tv_dark_blur_enabled")
    private Boolean tvDarkBlurEnabled;

    @ThemeKey("stats_header_progress_details_enabled")
    private Boolean statsHeaderProgressDetailsEnabled;

    @ThemeKey("force_widescreen_assets_thumbnails")
    private Boolean forceWideScreenAssetsThumbnails;

    @ThemeKey("filter_cell_height_tablet")
    private Float filterCelHeightTablet;

    @ThemeKey("filter_cell_height")
    private Float filterCellHeight;

    @ThemeKey("stats_dividers_enabled")
    private Boolean statsDividersEnabled;

    @ThemeKey("stats_header_level_name_disabled")
    private Boolean statsHeaderLevelNameDisabled;

    @ThemeKey("enable_quick_post")
    private Boolean enableQuickPost;

    public String getAppSecondaryFontColor() {
        return appSecondaryFontColor;
    }

    /**
     * Falls back to 0.4 when the theme leaves the factor unset.
     */
    public float getLandscapeHeaderHeightFactor() {
        return landscapeHeaderHeightFactor != null ? landscapeHeaderHeightFactor : 0.4f;
    }

    public float getShadowOpacity() {
        return shadowOpacity == null ? 0 : shadowOpacity;
    }

    public boolean isEpgRowDividerEnabled() {
        return epgRowDividerEnabled != null && epgRowDividerEnabled;
    }

    public String getAppSecondaryFontSize() {
        return appSecondaryFontSize;
    }

    /**
     * The raw field, null included, goes straight to parseColor.
     */
    public int getMenuAccountCellBackgroundColor() {
        return ColorUtils.parseColor(menuAccountCellBackGroundColor);
    }

    public int getShadowRadius() {
        return shadowRadius == null ? 0 : shadowRadius;
    }

    public boolean isForceUppercaseRowTitles() {
        return forceUppercaseRowTitles != null && forceUppercaseRowTitles;
    }

    public String getAppSecondaryItalicFont() {
        return appSecondaryItalicFont;
    }

    public int getMenuAccountRowHeight() {
        // Converts the configured row height with dpToPx. An unset value gives 0 px rather than a
        // computed default.
        return menuAccountRowHeight != null ? ColorUtils.dpToPx(menuAccountRowHeight) : 0;
    }

    public int getShowcasePageBackgroundColor() {
        // White is the fallback passed to parseColorOrDefault.
        return ColorUtils.parseColorOrDefault(showcasePageBackgroundColor, Color.WHITE);
    }

    public boolean isForceWideScreenAssetsThumbnails() {
        return forceWideScreenAssetsThumbnails != null && forceWideScreenAssetsThumbnails;
    }

    public int getAssetsBackgroundColor() {
        return ColorUtils.parseColor(assetsBackgroundColor);
    }

    public int getMenuBackgroundColor() {
        // TextUtils.isEmpty catches both null and "", so an empty entry also gets 0x88000000. In
        // contrast, getMenuIndicatorColor sends "" on to parseColor.
        return TextUtils.isEmpty(menuBackgroundColor) ? 0x88000000 : ColorUtils.parseColor(menuBackgroundColor);
    }

    public int getShowcasePageHeaderBackgroundColor() {
        // The fallback is the parsed appColor. getAppColor runs even when the header color is set,
        // because it is evaluated as an argument.
        return ColorUtils.parseColorOrDefault(showcasePageHeaderBackgroundColor, getAppColor());
    }

    public boolean isGamificationStateOverlayEnabled() {
        return gamificationStateOverlayEnabled != null && gamificationStateOverlayEnabled;
    }

    public int getAssetsGroupBackgroundColor() {
        return ColorUtils.parseColor(assetsGroupBackgroundColor);
    }

    public int getMenuCellBackgroundColor() {
        return ColorUtils.parseColor(menuCellBackgroundColor);
    }

    public int getShowcasePageHeaderTextColor() {
        return ColorUtils.parseColorOrDefault(showcasePageHeaderTextColor, Color.WHITE);
    }

    public boolean isGeneralDetailsShown() {
        // The feature flag is checked first and overrides the theme. With the flag on, this is
        // false whatever generalShowDetails says. With the flag off, only an explicit true gives
        // true.
        return !isFeatureFlagEnabled() && generalShowDetails != null && generalShowDetails;
    }

    public int getAssetsHeaderColor() {
        return ColorUtils.parseColor(assetsHeaderColor);
    }

    public String getMenuCellFontOrDefault() {
        // Picks the menu font over the primary font. If both are null, the result is null.
        return menuCellFont != null ? menuCellFont : appPrimaryFont;
    }

    public int getShowcasePageTextColor() {
        return ColorUtils.parseColorOrDefault(showcasePageTextColor, Color.BLACK);
    }

    public boolean isGeneralLimitedDetailsShown() {
        // Same rule as isGeneralDetailsShown: the feature flag must be off and
        // generalShowLimitedDetails explicitly true.
        return !isFeatureFlagEnabled() && generalShowLimitedDetails != null && generalShowLimitedDetails;
    }

    public int getAssetsTextColorOrDefault() {
        // The choice is made on the raw strings before parsing. Only a null assetsTextColor falls
        // back to textColor.
        return ColorUtils.parseColor(assetsTextColor == null ? textColor : assetsTextColor);
    }

    public String getMenuCellFontSize() {
        return menuCellFontSize;
    }

    public float getSliderAsTableScaleFactor() {
        // An unset factor gives 0, so callers that multiply by it get 0.
        return sliderAsTableScaleFactor != null ? sliderAsTableScaleFactor : 0;
    }

    public boolean isGeneralMinimalDetailsShown() {
        // Same rule as isGeneralDetailsShown, applied to generalShowMinimalDetails.
        return !isFeatureFlagEnabled() && generalShowMinimalDetails != null && generalShowMinimalDetails;
    }

    public String getBannerGradientColorOrBackground(Context c) {
        // Returns a color string, not a parsed int. The gradient color wins, and appBackground is
        // used only when it is null.
        return bannerGradientColor == null ? appBackground : bannerGradientColor;
    }

    public String getMenuCellTextColor() {
        return menuCellTextColor;
    }

    public int getSliderTitleOverlayColor() {
        return ColorUtils.parseColor(sliderTitleOverlayColor);
    }

    public boolean isItalicContentFontsEnabled() {
        return italicContentFontsEnabled != null && italicContentFontsEnabled;
    }

    public float getBannerHeight() {
        // Returns the raw configured height with no dpToPx conversion, or 0 when unset.
        return this.bannerHeight != null ? this.bannerHeight : 0;
    }

    public int getMenuIndicatorColor() {
        // Only a null menuIndicatorColor falls back to the parsed app color. getAppColor is called
        // eagerly as the orElse argument, so appColor is parsed on every call.
        return Optional.ofNullable(menuIndicatorColor).map(ColorUtils::parseColor).orElse(getAppColor());
    }

    public int getSliderWidthTablet() {
        // Width is converted with dpToPx. An unset value gives 0.
        return sliderWidthTablet != null ? ColorUtils.dpToPx(sliderWidthTablet) : 0;
    }

    public boolean isLeaderboardShowLevel() {
        return leaderboardShowLevel != null && leaderboardShowLevel;
    }

    public Optional<Integer> getBannerLogoHeightOptional() {
        // Never returns an empty Optional. A configured height is wrapped as is, otherwise the
        // result holds 7. For example, null gives Optional.of(7) and 12 gives Optional.of(12).
        return bannerLogoHeight != null
                ? Optional.ofNullable(bannerLogoHeight)
                : Optional.of(7);
    }

    public int getMenuRowHeight() {
        return menuRowHeight != null ? ColorUtils.dpToPx(menuRowHeight) : 0;
    }

    public int getStatsBackgroundColor() {
        // A two-step chain: statsBackgroundColor, then getMenuBackgroundColor, which itself falls
        // back to 0x88000000 when the menu color is null or empty.
        return ColorUtils.parseColorOrDefault(statsBackgroundColor, getMenuBackgroundColor());
    }

    public boolean isLeaderboardShowRank() {
        return leaderboardShowRank != null && leaderboardShowRank;
    }

    public int getButtonDisabledLowerGradient() {
        return ColorUtils.parseColor(buttonDisabledLowerGradient);
    }

    public float getTvHeaderHeight() {
        // Returned unconverted, unlike getTvHeaderTopMargin, which applies dpToPx.
        return tvHeaderHeight != null ? tvHeaderHeight : 0;
    }

    public final boolean isFeatureFlagEnabled() {
        // Reads the current content source from SettingsStore and returns its feature flag. The
        // result is false when there is no content source, or when its flag maps to null, because
        // Optional.map turns a null result into an empty Optional.
        return SettingsStore.contentSource().map(ContentSource::getFeatureFlag).orElse(Boolean.FALSE);
    }

    public int getButtonDisabledUpperGradient() {
        return ColorUtils.parseColor(buttonDisabledUpperGradient);
    }

    public int getMenuSectionDividerColor() {
        return ColorUtils.parseColor(menuSectionDividerColor);
    }

    public int getTvHeaderTopMargin() {
        // Converted with dpToPx. Null gives 0.
        return tvHeaderTopMargin != null ? ColorUtils.dpToPx(tvHeaderTopMargin) : 0;
    }

    public boolean isLinearUseLightStyle() {
        return linearUseLightStyle != null && linearUseLightStyle;
    }

    public int getButtonEnabledLowerGradient() {
        return ColorUtils.parseColor(buttonEnabledLowerGradient);
    }

    public int getMenuSectionDividerHeight() {
        return menuSectionDividerHeight != null ? ColorUtils.dpToPx(menuSectionDividerHeight) : 0;
    }

    public int getTvProfileOverlayWidth() {
        return tvProfileOverlayWidth != null ? ColorUtils.dpToPx(tvProfileOverlayWidth) : 0;
    }

    public boolean isLoginIconEnabled() {
        return loginIconEnabled != null && loginIconEnabled;
    }

    public int getButtonEnabledUpperGradient() {
        return ColorUtils.parseColor(buttonEnabledUpperGradient);
    }

    public boolean isMenuSectionIconsEnabled() {
        return menuSectionIconsEnabled != null && menuSectionIconsEnabled;
    }

    public int getTabHeight() {
        // Converted with dpToPx only when set. Null gives 0 px.
        return tabHeight == null ? 0 : ColorUtils.dpToPx(tabHeight);
    }

    public boolean isMenuTitleEnabled() {
        return menuTitleEnabled != null && menuTitleEnabled;
    }

    public float getCollectionItemsPerRowPosterForDevice() {
        // Asks the app-wide device info on every call. A tablet reads only the tablet field and
        // anything else reads the phone field; a null in the chosen field gives 0 without trying
        // the other one.
        return App.instance.component.getDeviceInfo().isTablet()
                ? collectionItemsPerRowPosterTablet != null ? collectionItemsPerRowPosterTablet : 0
                : collectionItemsPerRowPoster != null ? collectionItemsPerRowPoster : 0;
    }

    public int getMenuSectionTitleColor() {
        return ColorUtils.parseColor(menuSectionTitleColor);
    }

    public int getTableRowPosterHeight() {
        return tableRowPosterHeight != null ? ColorUtils.dpToPx(tableRowPosterHeight) : 0;
    }

    public boolean isNavStripeEnabled() {
        return navStripeEnabled != null && navStripeEnabled;
    }

    public float getCollectionItemsPerRowSquareForDevice() {
        // Same device selection as getCollectionItemsPerRowPosterForDevice, applied to the square
        // values.
        return App.instance.component.getDeviceInfo().isTablet()
                ? collectionItemsPerRowSquareTablet != null ? collectionItemsPerRowSquareTablet : 0
                : collectionItemsPerRowSquare != null ? collectionItemsPerRowSquare : 0;
    }

    public String getMenuTitleFontSize() {
        return menuTitleFontSize;
    }

    public int getTableRowPosterHeightTablet() {
        return tableRowPosterHeightTablet != null ? ColorUtils.dpToPx(tableRowPosterHeightTablet) : 0;
    }

    public boolean isNewsTypeIconEnabled() {
        return newsTypeIconEnabled != null && newsTypeIconEnabled;
    }

    public float getCollectionItemsPerRowStandardForDevice() {
        // Same device selection as getCollectionItemsPerRowPosterForDevice, applied to the
        // standard values.
        return App.instance.component.getDeviceInfo().isTablet()
                ? collectionItemsPerRowStandardTablet != null ? collectionItemsPerRowStandardTablet : 0
                : collectionItemsPerRowStandard != null ? collectionItemsPerRowStandard : 0;
    }

    public int getMessageHeaderBackgroundColor() {
        return ColorUtils.parseColorOrDefault(messageHeaderBackgroundColor, Color.WHITE);
    }

    public int getTableRowSquareHeight() {
        return tableRowSquareHeight != null ? ColorUtils.dpToPx(tableRowSquareHeight) : 0;
    }

    public boolean isPagerForceUppercaseTitles() {
        return pagerForceUppercaseTitles != null && pagerForceUppercaseTitles;
    }

    public float getCollectionItemsPerRowWidescreenForDevice() {
        // Same device selection as getCollectionItemsPerRowPosterForDevice, applied to the
        // widescreen values.
        return App.instance.component.getDeviceInfo().isTablet()
                ? collectionItemsPerRowWidescreenTablet != null ? collectionItemsPerRowWidescreenTablet : 0
                : collectionItemsPerRowWidescreen != null ? collectionItemsPerRowWidescreen : 0;
    }

    public int getMessageOptionsBackgroundColor() {
        // Without a configured color, the app color is used with ColorUtils.withAlpha at 0.6. That
        // fallback is computed even when the option color is set.
        return ColorUtils.parseColorOrDefault(messageOptionsBackgroundColor, ColorUtils.withAlpha(getAppColor(), 0.6f));
    }

    public int getTableRowSquareHeightTablet() {
        return tableRowSquareHeightTablet != null ? ColorUtils.dpToPx(tableRowSquareHeightTablet) : 0;
    }

    public boolean isPagerHeaderArrowEnabled() {
        return pagerHeaderArrowEnabled != null && pagerHeaderArrowEnabled;
    }

    public int getMessageTextColor() {
        // Resolves in order: messageTextColor, then menuCellTextColor, then 0. For example, with
        // messageTextColor null and menuCellTextColor set, the menu cell color is parsed. With
        // both null, the result is 0 and parseColor is never called.
        return Optional.ofNullable(messageTextColor)
                .or(this::getMenuCellTextColorOptional)
                .map(ColorUtils::parseColor)
                .orElse(0);
    }

    public int getTableRowStandardHeight() {
        return tableRowStandardHeight != null ? ColorUtils.dpToPx(tableRowStandardHeight) : 0;
    }

    public boolean isPagerHeaderHighlightBarEnabled() {
        return pagerHeaderHighlightBarEnabled != null && pagerHeaderHighlightBarEnabled;
    }

    public int getCollectionMargin() {
        return collectionMargin != null ? ColorUtils.dpToPx(collectionMargin) : 0;
    }

    public String getNavBackground() {
        return navBackground;
    }

    public int getTableRowStandardHeightTablet() {
        return tableRowStandardHeightTablet != null ? ColorUtils.dpToPx(tableRowStandardHeightTablet) : 0;
    }

    public boolean isPlayerRatingDisabled() {
        return playerRatingDisabled != null && playerRatingDisabled;
    }

    public int getContentBorderColor() {
        return ColorUtils.parseColor(contentBorderColor);
    }

    public int getNavBackgroundHeight() {
        return navBackgroundHeight != null ? ColorUtils.dpToPx(navBackgroundHeight) : 0;
    }

    public int getTableRowWideScreenHeight() {
        return tableRowWideScreenHeight != null ? ColorUtils.dpToPx(tableRowWideScreenHeight) : 0;
    }

    public boolean isPostReactionsBarEnabled() {
        // Unlike most switches here, an unset value means enabled. Only an explicit false turns
        // the reactions bar off.
        return postReactionsBarEnabled == null || postReactionsBarEnabled;
    }

    public int getContentBorderThickness() {
        return contentBorderThickness != null ? ColorUtils.dpToPx(contentBorderThickness) : 0;
    }

    public String getNavLogoAlignment() {
        return navLogoAlignment;
    }

    public int getTableRowWideScreenHeightTablet() {
        return tableRowWideScreenHeightTablet != null ? ColorUtils.dpToPx(tableRowWideScreenHeightTablet) : 0;
    }

    public boolean isRoundCorners() {
        return roundCorners != null && roundCorners;
    }

    public int getContentHeaderBackgroundColor() {
        return ColorUtils.parseColor(contentHeaderBackgroundColor);
    }

    public int getNavStripeColor() {
        // Null or empty falls back to the parsed app color.
        return TextUtils.isEmpty(navStripeColor) ? getAppColor() : ColorUtils.parseColor(navStripeColor);
    }

    public int getTextColor() {
        return ColorUtils.parseColor(textColor);
    }

    public boolean isSectionHeaderShadowDisabled() {
        return sectionHeaderShadowDisabled != null && sectionHeaderShadowDisabled;
    }

    public int getContentThumbRadius() {
        // Returned exactly as configured, with no dpToPx conversion.
        return contentThumbRadius != null ? contentThumbRadius : 0;
    }

    public int getNavStripeHeight() {
        // A set height is converted with dpToPx. Otherwise the divider height is used, which is
        // itself 0 when dividerHeight is unset. getDividerHeight runs on every call because orElse
        // takes a value.
        return Optional.ofNullable(navStripeHeight).map(ColorUtils::dpToPx).orElse(getDividerHeight());
    }

    public int getTextColorLightStyle() {
        return ColorUtils.parseColor(textColorLightStyle);
    }

    public boolean isShowAdCount() {
        return showAdCount != null && showAdCount;
    }

    public int getContentThumbSliderRadius() {
        return contentThumbSliderRadius != null ? contentThumbSliderRadius : 0;
    }

    public int getNavTint() {
        return ColorUtils.parseColor(navTint);
    }

    public String getRawTextColor() {
        // Unparsed counterpart of getTextColor, for callers that need the string itself.
        return textColor;
    }

    public boolean isShowLanguage() {
        return showLanguage != null && showLanguage;
    }

    public int getContentThumbSliderWidth() {
        return contentThumbSliderWidth != null ? contentThumbSliderWidth : 0;
    }

    public String getNavTitleAlignment() {
        return navTitleAlignment;
    }

    public int getTvFooterColor() {
        return ColorUtils.parseColor(tvFooterColor);
    }

    public boolean isShowPlaylistOverlay() {
        return showPlaylistOverlay != null && showPlaylistOverlay;
    }

    public int getContentThumbWidth() {
        return contentThumbWidth != null ? contentThumbWidth : 0;
    }

    public String getNavTitleColor() {
        return navTitleColor;
    }

    public int getTvFooterHeight() {
        return tvFooterHeight != null ? ColorUtils.dpToPx(tvFooterHeight) : 0;
    }

    public boolean isShowSeasonEpisodeNum() {
        return showSeasonEpisodeNum != null && showSeasonEpisodeNum;
    }

    public int getCuesHelpOverlayShowCount() {
        // An unset count gives 0.
        return cuesHelpOverlayShowCount != null ? cuesHelpOverlayShowCount : 0;
    }

    public String getNavTitleFont() {
        return navTitleFont;
    }

    public String getTvHeaderColor() {
        return tvHeaderColor;
    }

    public boolean isShowUserlistOverlay() {
        return showUserlistOverlay != null && showUserlistOverlay;
    }

    public int getDividerHeight() {
        // Also the fallback for getNavStripeHeight, so changing it affects the nav stripe when
        // navStripeHeight is unset.
        return dividerHeight != null ? ColorUtils.dpToPx(dividerHeight) : 0;
    }

    public String getNavTitleFontSize() {
        return navTitleFontSize;
    }

    public int getTvHeaderDividerColor() {
        return ColorUtils.parseColor(tvHeaderDividerColor);
    }

    public boolean isSliderTitleOverlayEnabled() {
        return sliderTitleOverlayEnabled != null && sliderTitleOverlayEnabled;
    }

    public int getEdgeMargin() {
        // The unset default is a literal 1 returned as is, not dpToPx(1). getPostSpacing inherits
        // this value as its fallback.
        return edgeMargin != null ? ColorUtils.dpToPx(edgeMargin) : 1;
    }

    public int getOverlayTextBackgroundColor() {
        // The fallback passed to parseColorOrDefault is 0xAA000000. getInlineTextBackgroundColor
        // uses the same constant.
        return ColorUtils.parseColorOrDefault(overlayTextBackgroundColor, 0xAA000000);
    }

    public float getUserImagePercentRadius() {
        // Defaults to 50 when the theme gives no radius.
        return userImagePercentRadius == null ? 50 : userImagePercentRadius;
    }

    public boolean isStatsDividersEnabled() {
        return statsDividersEnabled != null && statsDividersEnabled;
    }

    public float getElementsCornerRadiusRatio() {
        return elementsCornerRadiusRatio != null ? elementsCornerRadiusRatio : 0;
    }

    public String getOverlayTextFont() {
        return overlayTextFont;
    }

    public int getVideoPauseOverlayBackgroundColor() {
        return ColorUtils.parseColor(videoPauseOverlayBackgroundColor);
    }

    public boolean isStatsHeaderLevelNameDisabled() {
        return statsHeaderLevelNameDisabled != null && statsHeaderLevelNameDisabled;
    }

    public int getEmphasizedTextUnderlineThickness() {
        // Converted with dpToPx. Null gives 0.
        return emphasizedTextUnderlineThickness == null ? 0 : ColorUtils.dpToPx(emphasizedTextUnderlineThickness);
    }

    public String getOverlayTextFontColor() {
        return overlayTextFontColor;
    }

    public float getWaterMarkOpacity() {
        // Defaults to 0.25 when unset.
        return waterMarkOpacity != null ? waterMarkOpacity : 0.25f;
    }

    public boolean isStatsProgressDetailsShown() {
        return statsHeaderProgressDetailsEnabled != null && statsHeaderProgressDetailsEnabled;
    }

    public boolean isFinishViewSuggestionsDisabled() {
        return disableFinishViewSuggestions != null && disableFinishViewSuggestions;
    }

    public int getEmptyControllerIndicatorColor() {
        // The fallback is the parsed text color, which is computed before parseColorOrDefault is
        // called.
        return ColorUtils.parseColorOrDefault(emptyControllerIndicatorColor, getTextColor());
    }

    public String getOverlayTextFontSize() {
        return overlayTextFontSize;
    }

    public boolean isAssetUseLightStyle() {
        return assetUseLightStyle != null && assetUseLightStyle;
    }

    public boolean isTvSideMenuEnabled() {
        return tvSideMenuEnabled != null && tvSideMenuEnabled;
    }

    public String getAppBackground(Context c) {
        return appBackground;
    }

    public float getFeatureButtonRatio() {
        return featureButtonRatio != null ? featureButtonRatio : 0;
    }

    public int getPagerHeaderColor() {
        // Null or empty gives 0x88000000, the same default getMenuBackgroundColor uses.
        return TextUtils.isEmpty(pagerHeaderColor)
                ? 0x88000000
                : ColorUtils.parseColor(pagerHeaderColor);
    }

    public boolean isAssetsShowDetails() {
        return assetsShowDetails != null && assetsShowDetails;
    }

    public boolean isVideoDetailedPauseOverlayEnabled() {
        return videoDetailedPauseOverlayEnabled != null && videoDetailedPauseOverlayEnabled;
    }

    public String getAppBannerDetailsFont() {
        return appBannerDetailsFont;
    }

    public int getFeedCellPackageBackgroundColor() {
        // Unset gives the text color at 0.1 alpha, built through ColorUtils.withAlpha.
        if (feedCellPackageDetailsColor == null) {
            return ColorUtils.withAlpha(getTextColor(), 0.1f);
        }
        // A key that is present but empty means no background, returned as color 0.
        if (TextUtils.isEmpty(feedCellPackageDetailsColor)) {
            return 0;
        }
        // After trimming and removing every '#', exactly six characters must remain. So "#FFF" and
        // "#80FF0000" are rejected here with IllegalArgumentException. Which characters those six
        // are is not checked at this step.
        if (feedCellPackageDetailsColor.trim().replaceAll("#", "").length() != 6) {
            throw new IllegalArgumentException("Unknown color: " + feedCellPackageDetailsColor
                    + ". Supported format are: #RRGGBB");
        }
        // The configured color is applied at 10% opacity
        int alpha = Math.round(25.5f);
        // Color.parseColor receives the string as configured. Only its red, green and blue parts
        // are kept; the alpha comes from the line above.
        int parsedColor = Color.parseColor(feedCellPackageDetailsColor);
        // Example: "#FF8000" gives Color.argb(26, 255, 128, 0), since Math.round(25.5f) is 26.
        return Color.argb(alpha, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor));
    }

    public int getPagerHeaderDimmedTextColor() {
        // Null or empty falls back to the text color at 0.5 alpha via ColorUtils.withAlpha.
        return TextUtils.isEmpty(pagerHeaderDimmedTextColor)
                ? ColorUtils.withAlpha(getTextColor(), 0.5f)
                : ColorUtils.parseColor(pagerHeaderDimmedTextColor);
    }

    public boolean isBannerDetailsOpacityDisabled() {
        return bannerDetailsOpacityDisabled != null && bannerDetailsOpacityDisabled;
    }

    public boolean isVideoShowPauseOverlayOnLoad() {
        return videoShowPauseOverlayOnLoad != null && videoShowPauseOverlayOnLoad;
    }

    public String getAppBannerFont() {
        return appBannerFont;
    }

    public int getFeedCellPackageDetailsTextColor() {
        // Null or empty falls back to the parsed app secondary color.
        return TextUtils.isEmpty(feedCellPackageDetailsTextColor)
                ? getAppSecondaryColor()
                : ColorUtils.parseColor(feedCellPackageDetailsTextColor);
    }

    public int getPagerHeaderDividerColor() {
        // Null or empty gives 0 instead of parsing.
        return TextUtils.isEmpty(pagerHeaderDividerColor)
                ? 0
                : ColorUtils.parseColor(pagerHeaderDividerColor);
    }

    public boolean isBannerEnabled() {
        return false;
    }

    public boolean isVideoSmallBackButtonEnabled() {
        return videoSmallBackButtonEnabled != null && videoSmallBackButtonEnabled;
    }

    public int getFocusBorderColor() {
        return ColorUtils.parseColor(focusBorderColor);
    }

    public int getPagerHeaderDividerHeight() {
        // Returned without dpToPx conversion, or 0 when unset.
        return pagerHeaderDividerHeight != null ? pagerHeaderDividerHeight : 0;
    }

    public boolean isBufferingIndicatorEnabled() {
        return bufferingIndicatorEnabled != null && bufferingIndicatorEnabled;
    }

    public Optional<String> getMenuCellTextColorOptional() {
        // Wraps the raw menu cell text color. getMessageTextColor uses it as the supplier for its
        // second choice.
        return Optional.ofNullable(menuCellTextColor);
    }

    public String getAppBannerFontColor() {
        return appBannerFontColor;
    }

    public float getFocusBorderThickness() {
        // Returned as the raw float with no dpToPx conversion. Unset gives 0.
        return focusBorderThickness != null ? focusBorderThickness : 0;
    }

    public int getPagerHeaderShadowColor() {
        return ColorUtils.parseColor(pagerHeaderShadowColor);
    }

    public boolean isButtonTextShadowEnabled() {
        return buttonTextShadowEnabled != null && buttonTextShadowEnabled;
    }

    public boolean isPlayerHideControls() {
        return playerHideControls != null && playerHideControls;
    }

    public String getAppBannerFontSize() {
        return appBannerFontSize;
    }

    public int getFormRowButtonHeight() {
        return formRowButtonHeight == null ? 0 : ColorUtils.dpToPx(formRowButtonHeight);
    }

    public int getPagerHeaderTextColor() {
        // Null or empty falls back to the parsed text color.
        return TextUtils.isEmpty(pagerHeaderTextColor)
                ? getTextColor()
                : ColorUtils.parseColor(pagerHeaderTextColor);
    }

    public boolean isCategoryColorStripeEnabled() {
        // Defaults to enabled: only an explicit false disables the stripe.
        return categoryColorStripeEnabled == null || categoryColorStripeEnabled;
    }

    public boolean isShowResultsPollStateOverlay() {
        return showResultsPollStateOverlay != null && showResultsPollStateOverlay;
    }

    public int getAppColor() {
        return ColorUtils.parseColor(appColor);
    }

    public int getFormRowFieldHeight() {
        return formRowFieldHeight == null ? 0 : ColorUtils.dpToPx(formRowFieldHeight);
    }

    public int getPostBackgroundColor() {
        // Only a null postBackgroundColor falls back to the text color at 0.1 alpha. That
        // fallback, and getTextColor, run on every call.
        return Optional.ofNullable(postBackgroundColor)
                .map(ColorUtils::parseColor)
                .orElse(ColorUtils.withAlpha(getTextColor(), 0.1f));
    }

    public boolean isCollectionCellDetailsEnabled() {
        return collectionCellDetailsEnabled != null && collectionCellDetailsEnabled;
    }

    public String getAppErrorFont() {
        return appErrorFont;
    }

    public int getFormRowTextHeight() {
        return formRowTextHeight == null ? 0 : ColorUtils.dpToPx(formRowTextHeight);
    }

    public int getPostSpacing() {
        // A set spacing goes through SpacingMapper.INSTANCE. Otherwise the edge margin is used,
        // which is a plain 1 when edgeMargin is unset too. getEdgeMargin is evaluated on every
        // call.
        return Optional.ofNullable(postSpacing)
                .map(SpacingMapper.INSTANCE)
                .orElse(getEdgeMargin());
    }

    public boolean isContentBorderEnabled() {
        return contentBorderEnabled != null && contentBorderEnabled;
    }

    public String getAppErrorFontColor() {
        return appErrorFontColor;
    }

    public int getFormRowTextViewHeight() {
        return formRowTextViewHeight == null ? 0 : ColorUtils.dpToPx(formRowTextViewHeight);
    }

    public int getPostStatusAttributeColor() {
        // Only a null value falls back to the parsed app color, which is computed on every call.
        return Optional.ofNullable(postStatusAttributeColor)
                .map(ColorUtils::parseColor)
                .orElse(getAppColor());
    }

    public boolean isContentDetailViewAllBorderEnabled() {
        return contentDetailViewAllBorderEnabled != null && contentDetailViewAllBorderEnabled;
    }

    public String getAppErrorFontSize() {
        return appErrorFontSize;
    }

    public int getHomeItemDetailsColor() {
        // Only null falls back to the parsed text color. An empty string is passed to parseColor.
        return homeItemDetailsColor != null ? ColorUtils.parseColor(homeItemDetailsColor) : getTextColor();
    }

    public float getProductOfferingTermsFontFactor() {
        // Defaults to 0.7 when unset.
        return productOfferingTermsFontFactor != null ? productOfferingTermsFontFactor : 0.7f;
    }

    public boolean isContentDetailsAsViewAllEnabled() {
        return contentDetailsAsViewAllEnabled != null && contentDetailsAsViewAllEnabled;
    }

    public String getAppPagerTitleFontSize() {
        return appPagerTitleFontSize;
    }

    public int getHomeRowTitleColorOrDefault() {
        // Parsed form of homeRowTitleColor. Only null falls back to the text color;
        // getHomeRowTitleColor returns the same field unparsed.
        return homeRowTitleColor != null ? ColorUtils.parseColor(homeRowTitleColor) : getTextColor();
    }

    public int getProductOptionBackgroundColor() {
        // Only a null value falls back to Color.WHITE.
        return Optional.ofNullable(productOptionBackgroundColor)
                .map(ColorUtils::parseColor)
                .orElse(Color.WHITE);
    }

    public boolean isContentDetailsDisableProgressBar() {
        return contentDetailsDisableProgressBar != null && contentDetailsDisableProgressBar;
    }

    public int getAppPagerTitleFontSizePx() {
        // The pager title size wins and the secondary font size is the fallback. If both are null,
        // Integer.parseInt receives null and throws NumberFormatException. A non-integer string
        // such as "14.5" throws as well.
        final String pagerTitleFontSize = this.appPagerTitleFontSize != null
                ? this.appPagerTitleFontSize : appSecondaryFontSize;
        // Example: "14" is parsed to 14 and passed to dpToPx, so the result depends on screen
        // density.
        return ColorUtils.dpToPx(Integer.parseInt(pagerTitleFontSize));
    }

    public String getHomeRowTitleFont() {
        return homeRowTitleFont;
    }

    public int getProductTextColor() {
        // A configured color is parsed. Otherwise ColorFallback, built from this style, supplies
        // the alternative Optional. If that is empty too, the result is 0.
        return Optional.ofNullable(productTextColor)
                .map(ColorUtils::parseColor)
                .or(new ColorFallback(this))
                .orElse(0);
    }

    public boolean isContentDetailsDisableSubtitle() {
        return contentDetailsDisableSubtitle != null && contentDetailsDisableSubtitle;
    }

    public String getAppPrimaryFont() {
        return appPrimaryFont;
    }

    public String getHomeRowTitleColor() {
        return homeRowTitleColor;
    }

    public int getSearchBarBackgroundColor() {
        // White is the fallback passed to parseColorOrDefault.
        return ColorUtils.parseColorOrDefault(searchBarBackgroundColor, Color.WHITE);
    }

    public boolean isDisableAssetsStripes() {
        return disableAssetsStripes != null && disableAssetsStripes;
    }

    @Override
    public String toString() {
        // Serializes this style's fields to JSON with the shared GSON instance, so the output
        // lists raw configured values, not the defaults the getters substitute.
        return GSON.toJson(this);
    }

    public String getAppPrimaryFontColor() {
        return appPrimaryFontColor;
    }

    public String getHomeRowTitleFontSize() {
        return homeRowTitleFontSize;
    }

    public String getSectionHeaderFont() {
        return sectionHeaderFont;
    }

    public boolean isDisableContentImageShadows() {
        return disableContentImageShadows != null && disableContentImageShadows;
    }

    public String getAppPrimaryFontSize() {
        return appPrimaryFontSize;
    }

    public int getInlineTextBackgroundColor() {
        // Uses the same fallback constant as getOverlayTextBackgroundColor.
        return ColorUtils.parseColorOrDefault(inlineTextBackgroundColor, 0xAA000000);
    }

    public String getSectionHeaderFontColor() {
        return sectionHeaderFontColor;
    }

    public boolean isDisableFeatureNextPrevious() {
        return disableFeatureNextPrevious != null && disableFeatureNextPrevious;
    }

    public String getAppPrimaryItalicFont() {
        return appPrimaryItalicFont;
    }

    public String getInlineTextFont() {
        return inlineTextFont;
    }

    public String getSectionHeaderFontSize() {
        return sectionHeaderFontSize;
    }

    public boolean isDisableWaterMark() {
        return disableWaterMark != null && disableWaterMark;
    }

    public int getAppSecondaryColor() {
        return ColorUtils.parseColor(appSecondaryColor);
    }

    public String getInlineTextFontColor() {
        return inlineTextFontColor;
    }

    public int getSectionHeaderShadowColor() {
        // Black is the fallback passed to parseColorOrDefault.
        return ColorUtils.parseColorOrDefault(sectionHeaderShadowColor, Color.BLACK);
    }

    public boolean isDownloadsIconEnabled() {
        return downloadsIconEnabled != null && downloadsIconEnabled;
    }

    public String getInlineTextFontSize() {
        return inlineTextFontSize;
    }

    public int getShadowColor() {
        return ColorUtils.parseColor(shadowColor);
    }

    public boolean isEnableQuickPost() {
        return enableQuickPost != null && enableQuickPost;
    }

    public String getAppSecondaryFont() {
        return appSecondaryFont;
    }

    public float getInlineTextRowHeightFactor() {
        // Defaults to 2 when unset.
        return inlineTextRowHeightFactor != null ? inlineTextRowHeightFactor : 2;
    }

    public float getShadowOffset() {
        // The offset is converted to whole pixels by dpToPx and then widened to float, so any
        // fraction from the conversion is not kept in the result.
        return shadowOffset == null ? 0 : ColorUtils.dpToPx(shadowOffset);
    }

    public boolean isEpgCellDividerEnabled() {
        return epgCellDividerEnabled != null && epgCellDividerEnabled;
    }
}

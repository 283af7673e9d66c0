/*
 * A RecyclerView holder base that inflates the shared inline row, fills its view stub with the
 * item-specific image layout from ItemParams, and copies theme settings into final fields once, in
 * the constructor. bind stores the item, fills the title overlay and the heading, details and
 * inline action text, and decides whether the row must be resized. If so, it calls updateLayout
 * before loadImage. updateLayout sizes the row through applyItemSize, fits itemLayout to the row
 * height when the item has info, and applies border, corners and shadow. The fields item,
 * aspectRatio, layoutApplied and collapsedWidth carry over between binds of a recycled holder.
 */
package app.ui.rows;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemAction;
import app.model.ItemType;
import app.model.MediaItem;
import app.model.MediaItemInfo;
import app.model.VideoItem;
import app.settings.SettingsStore;
import app.settings.layout.AspectRatio;
import app.theme.ContentSource;
import app.theme.SectionMeta;
import app.theme.ThemeStyle;
import app.theme.UiUtils;
import app.ui.images.ImageLoader;
import app.ui.list.ItemActions;
import app.util.ColorUtils;
import app.util.ItemSize;
import app.util.LayoutUtils;
import app.util.ThemeProvider;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.multicom.thearchive.R;

import java8.util.Optional;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {
    /**
     * Computed once when the class is initialised from the system display metrics, so a later
     * change in display width is not seen here; applyImageHeight sizes images against it.
     */
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * Read per instance at construction; when the Optional is empty, every theme field below falls
     * back to false, 0 or 0f.
     */
    public Optional<ThemeStyle> settingsSource = SettingsStore.themeStyle();
    public Optional<ContentSource> optionsSource = SettingsStore.contentSource();
    public ImageLoader imageLoader = App.instance.services.imageLoader();
    public ThemeProvider appTheme = App.instance.services.themeProvider();

    /**
     * The last value passed to bind, null included; hasMedia, applyItemSize and updateLayout all
     * read it.
     */
    public MediaItem item = null;
    /**
     * Set to true only by updateLayout for an item with info. After that, having info no longer
     * forces a relayout in bind; only a change of aspect ratio does.
     */
    public boolean layoutApplied = false;
    /**
     * bind compares this with the section and item ratios to decide on a relayout. updateLayout
     * resets it to widescreen for a single-column list.
     */
    public AspectRatio aspectRatio = UiUtils.aspectRatio(null);

    // UI elements
    public ViewGroup itemLayout;
    public ImageView imageView;
    public TextView titleOverlayView;
    public ImageView infoIcon;
    public View dividerView;

    public TextView headingText;
    public TextView detailsText;
    public TextView inlineActionText;

    // Parameters
    public static class ItemParams {
        public ViewGroup container;
        /**
         * Layout that the constructor inflates into the view stub; it must be set before the
         * holder is built.
         */
        public int layoutRes;
        /**
         * Nullable scale factor. The title overlay height and font use 1 when it is null. The info
         * icon also uses 1 unless the value is in (0, 1].
         */
        public Float ratio;
        /**
         * Nullable. Every use in bind and applyItemSize checks it for null first.
         */
        public SectionMeta meta;
        public ItemStyle style;
        public boolean clickable;
        /**
         * Forces the widescreen aspect ratio in bind, and, together with forceWideThumbnails, the
         * wide thumbnail in loadImage.
         */
        public boolean wide;
        /**
         * Gates only applyImageHeight, and only for full-width or banner sections; loadImage runs
         * regardless.
         */
        public boolean loadImages;
    }

    /**
     * Stored in params.style; BaseItemHolder itself never reads it.
     */
    public enum ItemStyle {
        BOOK,
        VIDEO,
        SIMPLE,
        CHARACTER,
        GAME,
        NEWS,
        FOOTER,
        POST,
        POST_SQUARE,
        CATEGORY,
        IMAGE,
        MARKUP,
        USER,
        USER_STATS,
        USER_HEADER,
        NOTIFICATION,
        COMMENT,
        HASHTAG,
        POLL_CHOICE,
        SHOWCASE,
        SHOWCASE_VIDEO,
    }

    public final ItemParams params;

    // Theme parameters
    public final boolean forceWideThumbnails;
    public final boolean roundCorners;
    /**
     * Theme thumbnail radius passed through ColorUtils.convertPercentWidth with params.ratio; 0
     * when there is no theme.
     */
    public final int cornerRadius;
    public final boolean borderEnabled;
    public final int borderColor;
    public final int borderThickness;
    public final int shadowRadius;
    public final int shadowColor;
    public final float shadowOpacity;
    public final int accentColor;
    public final int textColor;
    public final float userImagePercentRadius;

    /**
     * The theme edge margin, used as the base unit for paddings and margins: 0.75× for text, half
     * for dividerSize and for banner margins.
     */
    public final int baseSize;
    public final int postBackgroundColor;
    public final int postStatusAttributeColor;

    public final boolean imageShadowsDisabled;
    public final boolean showPlaylistTitle;
    public final boolean showEpisodeTitle;

    public final int titleBackground;
    public final int baseFontColor;
    public final int backgroundColor;

    public final boolean showDivider;

    public final int lightTextColor;
    public final int darkTextColor;

    public final int dividerSize;

    /**
     * When null, notifyItemClicked ignores clicks.
     */
    public ItemActions.ItemActionListener clickListener;

    /** itemLayout's width before an item without an image URL collapsed it to zero. */
    public int collapsedWidth;

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not depend on them. Returning false leaves headingText, detailsText and
     * inlineActionText null, and bind checks for that.
     */
    public boolean hasTextInfo() {
        return true;
    }

    /**
     * Empty hook for subclasses to react to selection.
     */
    public void onSelectionChanged(boolean isSelected) {}

    public BaseItemHolder(@NonNull ItemParams params) {
        // Inflated against the container without attaching it, so the RecyclerView can add the
        // view itself.
        super(LayoutInflater.from(params.container.getContext()).inflate(R.layout.item_row_inline, params.container, false));
        this.params = params;

        // Inflate the item specific image layout
        final ViewStub viewStubImage = itemView.findViewById(R.id.view_stub_image);
        // The layout resource must be set before inflate, which replaces the stub in the
        // hierarchy.
        viewStubImage.setLayoutResource(params.layoutRes);
        viewStubImage.inflate();

        forceWideThumbnails   = settingsSource.map(ThemeStyle::isForceWideScreenAssetsThumbnails).orElse(false);

        roundCorners          = settingsSource.map(ThemeStyle::isRoundCorners).orElse(false);
        cornerRadius          = settingsSource.map(ThemeStyle::getContentThumbRadius).map(radius -> ColorUtils.convertPercentWidth(params.ratio, radius)).orElse(0);

        borderEnabled         = settingsSource.map(ThemeStyle::isContentBorderEnabled).orElse(false);
        borderColor           = settingsSource.map(ThemeStyle::getContentBorderColor).orElse(0);
        borderThickness       = settingsSource.map(ThemeStyle::getContentBorderThickness).orElse(0);

        shadowRadius          = settingsSource.map(ThemeStyle::getShadowRadius).orElse(0);
        shadowColor           = settingsSource.map(ThemeStyle::getShadowColor).orElse(0);
        shadowOpacity         = settingsSource.map(ThemeStyle::getShadowOpacity).orElse(0f);

        accentColor           = settingsSource.map(ThemeStyle::getAssetsTextColorOrDefault).orElse(0);
        textColor             = settingsSource.map(ThemeStyle::getAppColor).orElse(0);

        baseSize              = settingsSource.map(ThemeStyle::getEdgeMargin).orElse(0);
        postBackgroundColor   = settingsSource.map(ThemeStyle::getPostBackgroundColor).orElse(0);
        postStatusAttributeColor = settingsSource.map(ThemeStyle::getPostStatusAttributeColor).orElse(0);

        userImagePercentRadius = settingsSource.map(ThemeStyle::getUserImagePercentRadius).orElse(0f);

        imageShadowsDisabled  = settingsSource.map(ThemeStyle::isDisableContentImageShadows).orElse(false);

        showPlaylistTitle     = settingsSource.map(ThemeStyle::isShowPlaylistOverlay).orElse(false);
        showEpisodeTitle      = settingsSource.map(ThemeStyle::isShowUserlistOverlay).orElse(false);

        titleBackground       = settingsSource.map(ThemeStyle::getOverlayTextBackgroundColor).orElse(0);
        baseFontColor         = appTheme.getBaseFont().color;

        backgroundColor       = settingsSource.map(ThemeStyle::getInlineTextBackgroundColor).orElse(0);
        showDivider           = settingsSource.map(ThemeStyle::isEpgCellDividerEnabled).orElse(false);

        // lightTextColor is white on a dark baseFontColor and black otherwise; darkTextColor is
        // always the opposite.
        lightTextColor        = ColorUtils.isDark(baseFontColor) ? Color.WHITE : Color.BLACK;
        darkTextColor         = !ColorUtils.isDark(baseFontColor) ? Color.WHITE : Color.BLACK;

        // Truncated half of baseSize: baseSize 15 gives 7.
        dividerSize           = (int)(baseSize * 0.5f);

        // Layout
        itemLayout   = itemView.findViewById(R.id.item_layout);
        imageView    = itemView.findViewById(R.id.image);
        infoIcon     = itemView.findViewById(R.id.info);
        dividerView = itemView.findViewById(R.id.view_epg_cell_divider);

        // Side length is 20dp plus the scale times 30dp on a large screen or 25dp otherwise. For
        // example, ratio 0.5 on a normal screen gives dpToPx(20) + dpToPx(12.5); a null ratio or
        // ratio 2 uses 1, giving dpToPx(20) + dpToPx(25).
        infoIcon.getLayoutParams().width = infoIcon.getLayoutParams().height = ColorUtils.dpToPx(20f) + ColorUtils.dpToPx((params.ratio != null && params.ratio > 0 && params.ratio <= 1 ? params.ratio : 1) * (App.instance.services.screen().isLarge() ? 30f : 25f));
        infoIcon.setPadding(ColorUtils.dpToPx(20f), 0, 0, ColorUtils.dpToPx(20f));
        LayoutUtils.applyDefaults(infoIcon);
        // Starts hidden; nothing in this class shows it again.
        infoIcon.setVisibility(View.GONE);

        // Setup Text Info
        if (hasTextInfo()) {
            headingText = itemView.findViewById(R.id.headingView);
            detailsText = itemView.findViewById(R.id.detailsView);
            inlineActionText = itemView.findViewById(R.id.inlineActionView);

            {
                // Heading gets 0.75 × baseSize on the sides and twice that on top: baseSize 16
                // gives 12 px on the sides and 24 px on top.
                final int padding = (int) (0.75f * baseSize);
                LayoutUtils.setMargins(headingText, padding, padding * 2, padding, 0);
            }

            LayoutUtils.setSideMargins(detailsText, (int) (0.75f * baseSize));
            // Right padding is 0.75 × baseSize plus 10dp and bottom padding is 0.75 × baseSize, so
            // baseSize 16 gives 12 px + dpToPx(10) on the right and 12 px at the bottom.
            inlineActionText.setPadding(0, 0, (int) (0.75f * baseSize) + ColorUtils.dpToPx(10f), (int) (0.75f * baseSize));

            ColorUtils.styleText(headingText, appTheme.getBaseFont(), 0.7f);
            ColorUtils.styleSecondaryText(detailsText, appTheme.getBaseFont(), 0.7f);
            ColorUtils.styleText(inlineActionText, appTheme.getBaseFont(), 0.9f);
            // Set after styleText so that the theme app colour replaces the base font colour on
            // the action label.
            inlineActionText.setTextColor(textColor);

            // The row background is set only for holders with text info.
            itemView.setBackgroundColor(backgroundColor);
        }

        // Setup Title Overlay
        titleOverlayView = itemView.findViewById(R.id.titleOverlay);

        // The overlay view may be absent from the inflated layout, so everything below is skipped
        // then.
        if (titleOverlayView != null) {
            final float scale = params.ratio != null ? params.ratio : 1f;
            final ViewGroup.LayoutParams lp = titleOverlayView.getLayoutParams();
            // Height is (baseSize + overlay font size converted to px) × scale: baseSize 16, a 14
            // size at density 2 (28 px) and scale 0.5 give (16 + 28) × 0.5 = 22 px.
            lp.height = (int) ((baseSize + ColorUtils.dpToPx(appTheme.getFont(ThemeProvider.ThemeSlot.OVERLAY).size)) * scale);
            titleOverlayView.setBackgroundColor(titleBackground);
            titleOverlayView.setPadding(0, 0, 0, 0);

            final ThemeProvider.FontStyle overlayFont = appTheme.getFont(ThemeProvider.ThemeSlot.OVERLAY);
            if (overlayFont != null) {
                titleOverlayView.setTypeface(overlayFont.typeface);
                titleOverlayView.setTextColor(overlayFont.color);
                final int fontSize = (int) (overlayFont.size * scale);
                // Auto-size the overlay text
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleOverlayView, fontSize <= 8 ? fontSize - 1 : 8, fontSize, 2, TypedValue.COMPLEX_UNIT_DIP);
            }
        }

        // Applied last, after every child has been sized and styled.
        LayoutUtils.applyDefaults(itemView);
    }

    public boolean isSingleColumn() {
        // True only when the ratio has at most one column and the container is a RecyclerView
        // whose manager is a vertical LinearLayoutManager. GridLayoutManager extends
        // LinearLayoutManager, so the filter is what rules grids out. Any missing piece gives
        // false.
        return aspectRatio.getColumns() <= 1 && Optional.ofNullable(params)
                .map(holderParams -> holderParams.container)
                .map(container -> container instanceof RecyclerView ? (RecyclerView) container : null)
                .map(RecyclerView::getLayoutManager)
                .map(manager -> manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null)
                .filter(manager -> !(manager instanceof GridLayoutManager))
                .map(manager -> manager.getOrientation() == RecyclerView.VERTICAL)
                .orElse(false);
    }

    public void notifyItemClicked(@NonNull View view, @NonNull MediaItem media) {
        if (clickListener != null) {
            clickListener.onItemClicked(view, media);
        }
    }

    /**
     * Depends only on whether getInfo is present, not on any image or URL.
     */
    public static boolean hasMedia(@Nullable MediaItem item) {
        if (item != null) {
            Optional<MediaItemInfo> info = item.getInfo();
            if (info.isPresent()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sizes the image to the full screen width with height = screenWidth / ratio, so 1080 px at
     * 16:9 (about 1.78) gives 607 px. A missing or non-positive result leaves the layout params
     * unchanged.
     */
    public void applyImageHeight(@Nullable MediaItem media) {
        if (imageView == null || media == null) {
            return;
        }

        final Integer height = Optional.ofNullable(media)
                .map(MediaItem::getAspectRatio)
                .map(AspectRatio::getRatio)
                .map(ratio -> (int) (screenWidth / ratio))
                .filter(value -> value > 0)
                .orElse(null);

        if (height != null) {
            imageView.getLayoutParams().height = height;
            imageView.getLayoutParams().width = screenWidth;
        }
    }

    /**
     * A null media drops the click listener and returns before touching any view. A recycled
     * holder then keeps the previous item's text and image.
     */
    public void bind(int position, @Nullable MediaItem media) {
        // Assigned before the null check, so binding null also clears item for later calls to
        // hasMedia and updateLayout.
        item = media;

        // Apply any item info at all
        if (item == null) {
            itemView.setOnClickListener(null);
            return;
        }

        // Apply overlay
        if (titleOverlayView != null) {
            String text = item.getOverlayText();
            // Overlay fallback applies only to wide sections whose item has no overlay text of its
            // own: playlists show their name when showPlaylistTitle is set, and videos of kind
            // "episode" show it when showEpisodeTitle is set.
            if (TextUtils.isEmpty(text) && params.meta != null && params.meta.isWide()) {
                if (showPlaylistTitle && ItemType.PLAYLIST.matches(item)) {
                    text = item.getName();
                }
                if (showEpisodeTitle && ItemType.VIDEO.matches(item)) {
                    if (((VideoItem) item).hasKind("episode")) {
                        text = item.getName();
                    }
                }
            }

            if (!TextUtils.isEmpty(text)) {
                titleOverlayView.setText(UiUtils.format(text));
                titleOverlayView.setVisibility(View.VISIBLE);
            } else {
                titleOverlayView.setVisibility(View.GONE);
            }
        }

        // Set for three reasons: the first bind of an item with info, a section aspect ratio that
        // differs, or a final item/widescreen ratio that differs.
        boolean needsUpdate = false;
        
        // Apply text
        dividerView.setVisibility((hasTextInfo() && showDivider) ? View.VISIBLE : View.GONE);
        if (hasMedia(item)) {
            if (headingText != null && detailsText != null) {
                Optional<MediaItemInfo> info = item.getInfo();

                final String heading = info.map(MediaItemInfo::getHeading).map(UiUtils::format).orElse(null);
                if (!TextUtils.isEmpty(heading)) {
                    headingText.setText(heading);
                    headingText.setVisibility(View.VISIBLE);
                } else {
                    headingText.setVisibility(View.GONE);
                }

                final String details = info.map(MediaItemInfo::getDetails).map(UiUtils::format).orElse(null);
                if (!TextUtils.isEmpty(details)) {
                    detailsText.setText(details);
                    detailsText.setVisibility(View.VISIBLE);
                } else {
                    detailsText.setVisibility(View.GONE);
                }

                ItemAction inlineAction = info.map(MediaItemInfo::getAction).orElse(null);
                if (inlineAction != null) {
                    inlineActionText.setVisibility(View.VISIBLE);
                    inlineActionText.setText(UiUtils.format(inlineAction.getLabel()));
                    // Each click flips the view's selected state before performing the action. The
                    // listener is replaced on every bind with info, so a recycled row does not
                    // keep an older item's action.
                    inlineActionText.setOnClickListener(v -> {
                        v.setSelected(!v.isSelected());
                        inlineAction.perform(v.getContext());
                    });

                    LayoutUtils.applyDefaults(inlineActionText);
                } else {
                    inlineActionText.setVisibility(View.GONE);
                }
            }

            // True only until updateLayout has run once for an item with info.
            needsUpdate = !layoutApplied;
        } else if (headingText != null && detailsText != null) {
            // An item without info hides the text that a previous item showed.
            headingText.setVisibility(View.GONE);
            detailsText.setVisibility(View.GONE);
            inlineActionText.setVisibility(View.GONE);
        }

        // This ratio is overwritten at the next step whenever the item or widescreen ratio
        // differs; its effect is to force needsUpdate. For example, a square section with a
        // portrait item sets square and then portrait, and a relayout follows.
        if (params.meta != null && !params.meta.getAspectRatio().equals(aspectRatio)) {
            aspectRatio = params.meta.getAspectRatio();
            needsUpdate = true;
        }
        
        // Apply content source aspect ratio
        final boolean wideSection = params.meta != null && params.meta.isWide();
        // item.getAspectRatio() must not be null here, because equals is called on the result.
        final AspectRatio newAspectRatio = wideSection || params.wide ? UiUtils.aspectRatio("widescreen") : item.getAspectRatio();
        
        if (!newAspectRatio.equals(aspectRatio)) {
            aspectRatio = newAspectRatio;
            needsUpdate = true;
        }

        // Apply destination height
        if (params.loadImages && ((params.meta != null && params.meta.isFullWidth()) || (params.meta != null && params.meta.isBanner()))) {
            applyImageHeight(item);

            if (itemLayout != null && itemLayout instanceof RoundRectLayout && roundCorners) {
                ((RoundRectLayout) itemLayout).setCornerRadius(cornerRadius);
                ((RoundRectLayout) itemLayout).setSupportSelectedBorder(false);
                ((RoundRectLayout) itemLayout).setSupportBorder(false);

                LayoutUtils.setMargin(itemLayout, baseSize / 2);
            }
        }

        // Apply layout after lazy load
        if (needsUpdate) {
            // Runs before loadImage so that a width set on itemLayout by applyItemSize is already
            // in place when loadImage saves or restores collapsedWidth.
            updateLayout();
        }

        loadImage(item, wideSection);

        // Handle click
        itemView.setOnClickListener(v -> notifyItemClicked(v, media));
    }

    /**
     * The wide thumbnail is used only when it exists and either the holder is wide with
     * forceWideThumbnails or the section is wide. With no URL, itemLayout collapses to zero width,
     * so it must be present then; the next item with a URL gets its width back.
     */
    public void loadImage(@NonNull MediaItem item, boolean wideSection) {
        String assetUrl = item.getThumbnailUrl();

        if (((params.wide && forceWideThumbnails) || wideSection) && item.getWideThumbnailUrl() != null) {
            assetUrl = item.getWideThumbnailUrl();
        }

        // Load image
        if (imageView != null && !TextUtils.isEmpty(assetUrl)) {
            // A width of zero means an earlier item without a URL collapsed the layout, so the
            // saved width comes back.
            if (itemLayout.getLayoutParams().width == 0) {
                itemLayout.getLayoutParams().width = collapsedWidth;
            }
            // Always true in this branch, since assetUrl is not empty here.
            imageView.setAdjustViewBounds(!TextUtils.isEmpty(assetUrl));
            imageLoader.load(assetUrl, imageView);
        } else {
            if (itemLayout.getLayoutParams().width != 0) {
                // Only a non-zero width is saved, so repeated collapses keep the width from before
                // the first one.
                collapsedWidth = itemLayout.getLayoutParams().width;
            }
            itemLayout.getLayoutParams().width = 0;
        }
    }

    /**
     * Subclasses return true to get WRAP_CONTENT height and to turn off the row's borders instead
     * of fixing its aspect ratio.
     */
    public boolean isWrapHeight() {
        return false;
    }

    public final void applyItemSize(@NonNull ViewGroup.LayoutParams container) {
        // In a "grid" section, width is the current screen width divided by the column count minus
        // half the collection margin, and height keeps the proportions of sizes. For example, 1080
        // px, 3 columns and margin 12 give 354 px, and 160×90 sizes give a height of 199. Other
        // layouts take the width from sizes and the height from sizes or WRAP_CONTENT.
        ItemSize sizes = aspectRatio.getSize(params.ratio, hasMedia(item));

        if ("grid".equals(params.meta != null ? params.meta.getLayout() : null)) {
            int edge = settingsSource.map(ThemeStyle::getCollectionMargin).orElse(0);
            int width = (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels / aspectRatio.getColumns() - edge / 2f);
            int height = (int) ((float)width / sizes.width * sizes.height);

            container.width  = width;
            container.height = height;
        } else {
            container.width = sizes.width;

            if (isWrapHeight()) {
                container.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                container.height = sizes.height;
            }
        }
    }

    public void updateLayout() {
        // A single-column list only resets the ratio to widescreen; no sizing, border, corner or
        // shadow is applied.
        if (isSingleColumn()) {
            aspectRatio = UiUtils.aspectRatio("widescreen");
            return;
        }

        ItemSize boxSize = aspectRatio.getSize(params.ratio, hasMedia(item));
        // The cast requires the inflated row root to be a RoundRectLayout.
        RoundRectLayout containerView = ((RoundRectLayout) itemView);

        applyItemSize(containerView.getLayoutParams()); // only modify width/height

        if (!isWrapHeight()) {
            // The row keeps the box proportion width / height, for example 160 / 90 ≈ 1.78.
            containerView.setAspectRatio((double) boxSize.width / boxSize.height);
        } else {
            containerView.setSupportSelectedBorder(false);
            containerView.setSupportBorder(false);
        }

        // Determine content box size
        if (!hasMedia(item)) {
            // Without info, the image box takes the same size as the row.
            applyItemSize(itemLayout.getLayoutParams());
        } else {
            layoutApplied = true;

            LayoutUtils.setMargin(itemLayout, dividerSize);

            // Apply image offset
            int baseX = itemLayout.getLayoutParams().width;
            int baseY = itemLayout.getLayoutParams().height;

            final int finalY = containerView.getLayoutParams().height - dividerSize * 2;
            itemLayout.getLayoutParams().height = finalY;
            // itemLayout fills the row height minus a dividerSize margin at top and bottom and
            // keeps its previous proportion. For example, row height 300 and dividerSize 8 give
            // 284, and an earlier 200×100 box then becomes 568 wide.
            itemLayout.getLayoutParams().width = (int) ((finalY / (float) baseY) * baseX);

            if (itemLayout instanceof RoundRectLayout) {
                if (roundCorners) {
                    ((RoundRectLayout) itemLayout).setCornerRadius(cornerRadius);
                }
                ((RoundRectLayout) itemLayout).setSupportSelectedBorder(false);
                ((RoundRectLayout) itemLayout).setSupportBorder(false);
            }

            // For items with info, the selection and plain borders are turned off on both the row
            // and itemLayout.
            containerView.setSupportSelectedBorder(false);
            containerView.setSupportBorder(false);
        }

        if (borderEnabled) {
            containerView.setBorder(borderColor, borderThickness);
        }

        if (roundCorners) {
            containerView.setCornerRadius(cornerRadius);
        }

        // Inset the image by the shadow size unless shadows are disabled
        int inset = 0;
        // The inset is shadowRadius in dp plus baseSize on every side: 4dp at density 2 and
        // baseSize 16 give 24 px.
        if (!imageShadowsDisabled) {
            // Shadow colour takes its alpha from shadowOpacity, and the blur uses shadowRadius.
            containerView.setShadow(ColorUtils.withAlpha(shadowColor, shadowOpacity), shadowRadius);
            inset = ColorUtils.dpToPx(shadowRadius) + baseSize;
        }

        // Need to apply image offset
        if (imageView != null) {
            // The same inset goes on all four sides, so the image shrinks inside the shadow.
            imageView.setPadding(inset, inset, inset, inset);
        }
    }

    //
    // Static text messages
    //

    public static String getString(int id) {
        // Resolves through the application context, so it has no view or theme of its own.
        return App.instance.getApplicationContext().getString(id);
    }

    public static String getQuantityText(int rid, int count) {
        // count picks the plural form of the quantity string.
        return App.instance.services.context.getResources().getQuantityString(rid, count);
    }
}

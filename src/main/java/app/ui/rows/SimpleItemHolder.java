/*
 * Sets the SIMPLE style in the params before the superclass constructor runs, because a static
 * helper inside super(...) is the only code that can run that early. After each bind it restyles
 * the item_layout container through styleItemLayout.
 */
package app.ui.rows;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codes.ui.view.custom.RoundRectLayout;
import com.multicom.thearchive.R;

import app.model.MediaItem;

public class SimpleItemHolder extends ItemHolder {

    private static ItemParams withSimpleStyle(ItemParams itemParams) {
        itemParams.style = ItemStyle.SIMPLE;
        return itemParams;
    }

    public SimpleItemHolder(@NonNull ItemParams container) {
        super(withSimpleStyle(container));
        initViews();
        initStyle();
    }

    @Override
    public void bind(int position, @Nullable MediaItem item) {
        super.bind(position, item);

        final RoundRectLayout containerView = itemView.findViewById(R.id.item_layout);

        styleItemLayout(containerView);
    }
}

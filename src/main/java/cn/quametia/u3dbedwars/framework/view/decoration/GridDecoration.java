/*
 * Spaces grid cells so that every gap between columns equals horizontalPadding and the outer edges
 * get none, and gives every cell the same top and bottom offsets. It acts only under a
 * GridLayoutManager, and reads each view's span index and span size from its layout params.
 */
package cn.quametia.u3dbedwars.framework.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int horizontalPadding;
    private int paddingTop;
    private int paddingBottom;

    public GridDecoration(int horizontalPadding, int paddingBottom) {
        this(horizontalPadding, 0, paddingBottom);
    }

    public GridDecoration(int horizontalPadding, int paddingTop, int paddingBottom) {
        this.horizontalPadding = horizontalPadding;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Under any other layout manager the cell keeps the zero offsets that the superclass call
        // set.
        if (!(layoutManager instanceof GridLayoutManager)) return;
        final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanIndex = params.getSpanIndex();

        outRect.bottom = paddingBottom;
        outRect.top = paddingTop;

        //计算由该view开始的左侧距离
        if (spanIndex == 0) {
            outRect.left = 0;
        } else {
            // Example with spanCount 3 and padding 30: spans 0, 1 and 2 get left 0, 10, 20 and
            // right 20, 10, 0, so each gap is 30. A cell's right offset and the next cell's left
            // offset use the same expression, so together they add up to horizontalPadding.
            outRect.left = horizontalPadding * spanIndex / spanCount;
        }

        //计算由该view截止的右侧距离
        final int right = spanIndex + params.getSpanSize();
        if (right == spanCount) {
            outRect.right = 0;
        } else {
            outRect.right = horizontalPadding - horizontalPadding * right / spanCount;
        }
    }
}

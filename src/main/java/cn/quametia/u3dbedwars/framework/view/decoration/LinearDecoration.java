/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, whatever its position or
 * layout manager. In a vertical list, neighbouring items therefore sit paddingBottom plus
 * paddingTop apart.
 */
package cn.quametia.u3dbedwars.framework.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDecoration extends RecyclerView.ItemDecoration {

    private int paddingLeft;

    private int paddingRight;

    private int paddingTop;

    private int paddingBottom;

    /**
     * Left and right offsets are zero, so this form only adds vertical spacing.
     */
    public LinearDecoration(int paddingTop, int paddingBottom) {
        this(0, 0, paddingTop, paddingBottom);
    }

    public LinearDecoration(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = paddingBottom;
        outRect.top = paddingTop;
        outRect.left = paddingLeft;
        outRect.right = paddingRight;
    }
}

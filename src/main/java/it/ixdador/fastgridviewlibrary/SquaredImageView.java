package it.ixdador.fastgridviewlibrary;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width by the given height to width ratio.
 */
public class SquaredImageView extends ImageView {
    private float ratio;

    public SquaredImageView(Context context, float ratio) {
        super(context);
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the measured width is known. The height it sets is then
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // 360 px wide at ratio 0.75 gives 270 px high.
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}

/*
 * Draws a grey horizontal divider between RecyclerView items. getItemOffsets reserves a gap under
 * each item equal to the drawable's intrinsic height. onDrawOver then paints the drawable into
 * those gaps after the items are drawn, so the line sits on top of the item content.
 */
package com.minezo.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.ResCompat;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.R;

public class ListViewDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once from the application context; its intrinsic height sets both the reserved gap
     * and the drawn line thickness.
     */
    private Drawable mDrawable;

    public ListViewDecoration() {
        mDrawable = ResCompat.getDrawable(BaseApplication.sharedApplication(), R.drawable
                .grey_divider);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the bottom gap, even though onDrawOver leaves the
        // last visible one without a line.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //首先计算分割线左右的边界，就是距离左边有列表本身的padding值
        int left = parent.getPaddingLeft();
        // For example, a width of 1080 with 16 px padding on each side gives left 16 and right
        // 1064, so the line spans only the padded content area.
        int right = parent.getWidth() - parent.getPaddingRight();
        //下面循环一个一个计算每个item需要绘制的分割线的上下边界，也就是top和bottom
        //parent.getChildCount()是可见列表的item数量
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //计算 child view 的 top值，首先取child view 的 getBottom() 值，也就是距离父控件顶部的距离，单位是像素
            // 然后在加上 child.marginBottom，也就是用 xml布局文件中配置的分割线相关margin值
            final int top = child.getBottom() + params.bottomMargin;
            //计算 child View 的bottom值，也就是top值加上分割线的高度
            final int bottom = top + mDrawable.getIntrinsicHeight();
            //为分割线的上下左右设置边界值
            mDrawable.setBounds(left, top, right, bottom);
            //绘制分割线
            mDrawable.draw(c);
        }
    }
}

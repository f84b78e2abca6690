/*
 * A radio button that can show a numeric badge through a BadgeView. The count comes from the
 * TabRadioButton styleable when the view is inflated with attributes, or from setBadge at runtime.
 * The context-only constructor reads no attributes.
 */
package com.minezo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.minezo.baijindai.R;

public class TabRadioButton extends RadioButton
{
    private BadgeView  badgeView;
    private int        badge;

    public TabRadioButton(Context context)
    {
        super(context);
    }

    public TabRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TabRadioButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabRadioButton);

        // Only the attributes actually present in the XML are iterated, so a missing badge
        // attribute leaves the count at zero and no BadgeView is created.
        final int N = a.getIndexCount();
        for ( int i = 0; i < N; i++ )
        {
            int attr = a.getIndex(i);
            // index 0 of the TabRadioButton styleable is the badge count
            if ( attr == 0 )
            {
                setBadge(a.getInteger(attr, 0));
                break;
            }
        }
        a.recycle();
    }

    public int getBadge()
    {
        return badge;
    }

    public void setBadge(int badge)
    {
        this.badge = badge;
        // Any nonzero count, including a negative one, shows the badge. The BadgeView is created
        // on the first nonzero count and is afterwards only shown or hidden; zero hides it with
        // GONE and keeps the instance for reuse.
        if ( badge != 0 )
        {
            if ( badgeView == null )
            {
                badgeView = new BadgeView(getContext());
                badgeView.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                badgeView.setTargetView(this);
            }
            badgeView.setVisibility(VISIBLE);
            badgeView.setBadgeCount(badge);
        }
        else
        {
            if ( badgeView != null )
            {
                badgeView.setVisibility(GONE);
            }
        }
    }

    public BadgeView getBadgeView()
    {
        return badgeView;
    }

    public void setBadgeView(BadgeView badgeView)
    {
        this.badgeView = badgeView;
    }

}

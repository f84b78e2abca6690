package com.minezo.frame;

import android.view.View;
import android.widget.AdapterView;

import com.minezo.model.PushResultModel;
import com.minezo.util.StringUtils;

class FragmentMsgCenter$2 implements AdapterView.OnItemClickListener {
    final FragmentMsgCenter this$0;

    FragmentMsgCenter$2(FragmentMsgCenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List view positions run one ahead of indices in lists, so position 1 is the first item.
        String aidsID = ((PushResultModel.PushItemModel) this.this$0.lists.get(position - 1)).getKeyword3();
        // Items with an empty keyword3 open nothing.
        if (!StringUtils.isNull(aidsID)) {
            FragmentMsgDtl fragmentMsgDtl = new FragmentMsgDtl();
            fragmentMsgDtl.setAidsID(aidsID);
            this.this$0.changeFragment(fragmentMsgDtl, true);
        }
    }
}

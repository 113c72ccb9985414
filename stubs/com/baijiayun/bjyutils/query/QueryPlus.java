// Stand-in for the live-class SDK's view query helper (outside code): id() picks a view under the
// root, the calls after it act on that view.
package com.baijiayun.bjyutils.query;

import android.view.View;

public class QueryPlus {
    private final View root;
    private View view;

    private QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}

package com.dalrivio.publik.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The fragments' base: the root view a subclass inflates (mRoot) and finds its views in with
 * {@link #$}, the context it is attached to, a log tag, and short messages.
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected View mRoot;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected <T extends View> T $(int id) {
        return mRoot.findViewById(id);
    }

    protected void onToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}

/*
 * A fragment showing a three-column grid for one category. newInstance stores the category id and
 * a mode in the fragment's arguments. onCreateView reads the items for that id through
 * HomeCatalogue and hands them to an OnlineSubCategory adapter.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.HomeCatalogue;
import com.quabelio.ultimatephotomixer.blend_photo.adapter.OnlineSubCategory;

/** One home tab: a grid of the pictures of the category with the given cat_id. */
public class PageFragment extends Fragment {
    private static final String ARG_CAT_ID = "cat_id";
    private static final String ARG_MODE = "mode";

    /**
     * Arguments are kept when the fragment is recreated, which is why the id travels here rather
     * than through a constructor.
     */
    public static PageFragment newInstance(String catId, int mode) {
        Bundle args = new Bundle();
        args.putString(ARG_CAT_ID, catId);
        args.putInt(ARG_MODE, mode);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvSubCategory);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The data is read again each time the view is created. requireArguments throws if the
        // fragment was built without newInstance.
        recyclerView.setAdapter(new OnlineSubCategory(HomeCatalogue.read(getActivity(), requireArguments().getString(ARG_CAT_ID)), getActivity()));
        return view;
    }
}

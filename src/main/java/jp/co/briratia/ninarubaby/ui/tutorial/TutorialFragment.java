/*
 * Displays one drawable per tutorial page. newInstance stores the resource ID in the argument
 * Bundle, and onCreateView reads it back, so the choice survives when the system recreates the
 * fragment.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.briratia.ninarubaby.R;

/**
 * One image page of the tutorial.
 */
public class TutorialFragment extends Fragment {
    private static final String ARG_DRAWABLE = "drawable";

    @BindView(R.id.tutorial_fragment_image)
    ImageView mTutorialFragmentImage;

    public static TutorialFragment newInstance(int drawable) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE, drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Fills mTutorialFragmentImage from the inflated view, so it must run before the field is
        // used.
        ButterKnife.bind(this, view);
        // Requires creation through newInstance, because the drawable ID is read from the
        // arguments that newInstance sets.
        mTutorialFragmentImage.setImageResource(getArguments().getInt(ARG_DRAWABLE));
        return view;
    }
}

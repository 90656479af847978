/*
 * Shows a weather-info guide popup as a full-width, top-anchored dialog that the user can leave
 * only through its own tap targets. onCreateDialog builds the frameless window and wires four of
 * them. Each one logs an analytics event or opens WeatherInfoWebViewActivity, and two of them also
 * record in shared preferences that the weather badge was tapped. onAttach picks the listener that
 * receives onWannaSeeWeatherInfo, and onDetach drops it again. onCreateView sizes the window and,
 * in the separate-popup case, swaps the artwork and hides two buttons.
 */
package jp.co.briratia.ninarubaby.ui.home.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.FAScreenName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum;
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity;

public class WeatherInfoGuideDialogFragment extends DialogFragment {

    public static WeatherInfoGuideDialogFragment newInstance() {
        return new WeatherInfoGuideDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title request comes
        // before the layout. The transparent background lets the layout's own artwork show in
        // place of the default dialog frame.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fragment_weather_info_guide);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back press and outside touches won't close this dialog, so every exit goes through a
        // handler below that calls dismiss().
        setCancelable(false);

        // One map is shared by all three button handlers; each tap overwrites the same target key,
        // so only the latest value is sent.
        Map<String, String> params = new HashMap<>();

        dialog.findViewById(R.id.weatherGuidePopupClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                params.put(getString(R.string.fa_event_key_target), "close");
                FAEventName.WEATHERGUIDE_TAP_.sendEvent(getActivity(), params);
                dismiss();
            }
        });
        dialog.findViewById(R.id.weatherGuideButtonOpenInNaviBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                params.put(getString(R.string.fa_event_key_target), "open_in_navi_bar");
                FAEventName.WEATHERGUIDE_TAP_.sendEvent(getActivity(), params);

                // Hands the request to the listener chosen in onAttach. Unlike the guide button,
                // this path also marks the badge as tapped.
                mListener.onWannaSeeWeatherInfo();
                // 天気ボタンのバッジをタップ済みとして記録
                SharedPreferences prefs = getActivity().getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
                prefs.edit().putBoolean(PrefKeysEnum.IS_WEATHER_BUTTON_WITH_BADGE_TAPPED.getKey(), true).apply();

                dismiss();
            }
        });
        dialog.findViewById(R.id.weatherGuideButtonOpenInGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                params.put(getString(R.string.fa_event_key_target), "open_in_guide");
                FAEventName.WEATHERGUIDE_TAP_.sendEvent(getActivity(), params);

                mListener.onWannaSeeWeatherInfo();
                dismiss();
            }
        });
        // This view opens WeatherInfoWebViewActivity itself instead of going through the listener,
        // and it sends no tap event.
        dialog.findViewById(R.id.allWrapView).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WeatherInfoWebViewActivity.class);
            startActivity(intent);

            SharedPreferences prefs = getActivity().getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
            prefs.edit().putBoolean(PrefKeysEnum.IS_WEATHER_BUTTON_WITH_BADGE_TAPPED.getKey(), true).apply();

            dismiss();
        });

        FAEventName.WEATHERGUIDE_SCREENVIEW.sendEvent(getActivity()); // FA計測

        return dialog;
    }

    /**
     * 天気情報を表示したいときの通知先となるインターフェース
     */
    public interface NoticeDialogListener {
        void onWannaSeeWeatherInfo();
    }
    NoticeDialogListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A target fragment, when set, takes precedence over the host context as the listener. If
        // the chosen object doesn't implement NoticeDialogListener, the cast fails and attaching
        // aborts with a ClassCastException.
        final Fragment parent = getTargetFragment();
        try
        {
            mListener = (parent != null)
                    ? (NoticeDialogListener) parent
                    : (NoticeDialogListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("Don't implement NoticeDialogListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to its former parent.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Stretches the dialog to the display's full pixel width and pins it to the top edge,
        // centred horizontally.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(layoutParams);

        FAScreenName.Fragment_View_.sendScreenView(getActivity(), WeatherInfoGuideDialogFragment.class.getName());
        GAScreenName.WEATHER_INFO_GUIDE.sendPageview(getActivity());

        // In the separate-popup case the close and guide buttons become INVISIBLE. That keeps
        // their layout space but stops them taking taps, leaving the navi-bar button and the wrap
        // view as the remaining exits.
        if(new WeatherInfoGuideModel().checkSeigoRangeForSeparatePopUp()) {
            // 別表示用のポップアップ画像に差し替える
            ImageView image = window.findViewById(R.id.weatherGuidePopup);
            image.setImageResource(R.drawable.weather_guide_popup_separate);
            window.findViewById(R.id.weatherGuidePopupClose).setVisibility(View.INVISIBLE);
            window.findViewById(R.id.weatherGuideButtonOpenInGuide).setVisibility(View.INVISIBLE);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

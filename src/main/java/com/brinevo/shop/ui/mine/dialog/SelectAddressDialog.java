/*
 * Bottom sheet with a three-column linked province/city/area picker, whose data comes from the
 * asset province.json. Each constructor reads and parses that file and builds three index-aligned
 * nested lists. It also presets the selection fields to the first entry of each column. onCreate
 * hands those lists to the picker, so they must already exist when the dialog is first shown.
 * onOptionsSelected keeps the four selection fields current, and confirm reports them and then
 * dismisses.
 */
package com.brinevo.shop.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogAddressSelectLayoutBinding;
import com.brinevo.shop.ui.mine.bean.CityJsonBean;
import com.zyyoona7.picker.OptionsPickerView;

import lib.json.core.util.GsonUtil;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SelectAddressDialog extends Dialog implements View.OnClickListener, OnOptionsSelectedListener<String> {
    private DialogAddressSelectLayoutBinding binding;

    private OptionsPickerView<String> opvAddress;
    private TextView tvCancel, tvConfirm;
    private ImageView ivClose;
    /**
     * Current selection, overwritten by the constructor defaults and then by each picker change;
     * selectAddress joins the three parts with single spaces.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String selectAddress = "";

    /**
     * Reads the asset line by line and joins the lines without separators. On an IOException, it
     * returns whatever text was read before the failure, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public SelectAddressDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    public void onClick(View v) {
        // ivClose falls through to tvCancel, so both only dismiss; other ids are ignored.
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // If the user never scrolled, these are the first entries set in the constructor.
                if (onClickListener != null) {
                    onClickListener.onConfirm(province, city, area, selectAddress);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAddressSelectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        //设置多列时的数据
        opvAddress = binding.opvAddress;

        // Linked data: listCity.get(i) holds the cities of province i, and listArea.get(i).get(j)
        // holds the areas of city j in province i.
        opvAddress.setLinkageData(listProvince, listCity, listArea);
        opvAddress.setResetSelectedPosition(true);
        //普通item文字颜色
        opvAddress.setNormalItemTextColorRes(R.color.picker_text_normal);
        //被选中的item文字颜色
        opvAddress.setSelectedItemTextColorRes(R.color.picker_text_selected);
        //可见item数量。
        opvAddress.setVisibleItems(3);
        //是否支持循环
        opvAddress.setCyclic(false);
        opvAddress.setTextBoundaryMargin(15f, true);
        opvAddress.setLineSpacing(15f, true);
        opvAddress.setTextSize(22f, true);
        //设置是否弯曲
        opvAddress.setCurved(false);
        //是否绘制选中item的矩形
        opvAddress.setDrawSelectedRect(true);
        // Starts every column at its first entry, matching the defaults the constructor stored in
        // the selection fields.
        opvAddress.setOpt1SelectedPosition(0);
        opvAddress.setOpt2SelectedPosition(0);
        opvAddress.setOpt3SelectedPosition(0);
        opvAddress.setOnOptionsSelectedListener(this);

        tvCancel = binding.tvCancel;
        tvConfirm = binding.tvConfirm;
        ivClose = binding.ivClose;

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    /**
     * Filled by the constructors before onCreate runs, and read by onCreate.
     */
    private List<CityJsonBean> list;
    private List<String> listProvince;
    private List<List<String>> listCity;
    private List<List<List<String>>> listArea;


    public SelectAddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // getContext() already works here because super(context, themeResId) has run.
        list = parseStringJson(getJson(getContext(), "province.json"));
        listProvince = new ArrayList<>();
        listCity = new ArrayList<>();
        listArea = new ArrayList<>();
        // Example: province P with cities C1 (areas A, B) and C2 (no areas) gives listProvince
        // [P], listCity [[C1, C2]] and listArea [[[A, B], [""]]].
        for (int i = 0; i < list.size(); i++) {
            listProvince.add(list.get(i).getName());
            List<String> listC = new ArrayList<>();
            List<List<String>> listA = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCityList().size(); j++) {
                listC.add(list.get(i).getCityList().get(j).getName());
                ArrayList<String> aArea = new ArrayList<>();
                // A city with a null or empty area list gets one "" entry, so the third column is
                // never empty; confirming C2 above reports area "" and address "P C2 ".
                if (list.get(i).getCityList().get(j).getArea() == null || list.get(i).getCityList().get(j).getArea().size() == 0) {
                    aArea.add("");
                } else {
                    aArea.addAll(list.get(i).getCityList().get(j).getArea());
                }
                listA.add(aArea);
            }
            listCity.add(listC);
            listArea.add(listA);
        }
        // Requires the parsed data to contain at least one province with at least one city;
        // otherwise get(0) throws IndexOutOfBoundsException.
        province = listProvince.get(0);
        city = listCity.get(0).get(0);
        area = listArea.get(0).get(0).get(0);
        selectAddress = listProvince.get(0) + " " + listCity.get(0).get(0) + " " + listArea.get(0).get(0).get(0);

    }

    /**
     * Called by the picker on every change; the option indexes are ignored and the displayed texts
     * are stored directly.
     */
    @Override
    public void onOptionsSelected(int option1, String opt1Text, int option2, String opt2Text, int option3, String opt3Text) {
        province = opt1Text;
        city = opt2Text;
        area = opt3Text;
        selectAddress = opt1Text + " " + opt2Text + " " + opt3Text;
    }

    /**
     * Builds the same lists as the themed constructor, but with the default dialog theme instead
     * of ActionSheetDialogStyle.
     */
    public SelectAddressDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        list = parseStringJson(getJson(getContext(), "province.json"));
        listProvince = new ArrayList<>();
        listCity = new ArrayList<>();
        listArea = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listProvince.add(list.get(i).getName());
            List<String> listC = new ArrayList<>();
            List<List<String>> listA = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCityList().size(); j++) {
                listC.add(list.get(i).getCityList().get(j).getName());
                ArrayList<String> aArea = new ArrayList<>();
                if (list.get(i).getCityList().get(j).getArea() == null || list.get(i).getCityList().get(j).getArea().size() == 0) {
                    aArea.add("");
                } else {
                    aArea.addAll(list.get(i).getCityList().get(j).getArea());
                }
                listA.add(aArea);
            }
            listCity.add(listC);
            listArea.add(listA);
        }
        province = listProvince.get(0);
        city = listCity.get(0).get(0);
        area = listArea.get(0).get(0).get(0);
        selectAddress = listProvince.get(0) + " " + listCity.get(0).get(0) + " " + listArea.get(0).get(0).get(0);
    }

    /**
     * Expects a top-level JSON array and turns each object into a CityJsonBean with Gson. Any
     * exception, such as malformed JSON or an element that is not an object, stops the loop, and
     * the beans parsed up to that point are returned.
     */
    public ArrayList<CityJsonBean> parseStringJson(String json) {
        ArrayList<CityJsonBean> cityList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                cityList.add(GsonUtil.getGson().fromJson(jsonArray.optJSONObject(i).toString(), CityJsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm(String province, String city, String area, String address);
    }
}

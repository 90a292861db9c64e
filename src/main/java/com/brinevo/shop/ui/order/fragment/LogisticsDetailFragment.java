/*
 * Shows tracking details for one shipment: getInstance stores the shipment number in the
 * arguments, loadData reads it back and asks a PackagePresenter for the detail, and
 * packageDetailSuccess fills the header text and hands the event list to the adapter. setView
 * creates that adapter, so it has to run before a success callback arrives. The delivery status
 * code is turned into a label and then styled by getStatusSpannableString. The service button
 * opens ContactUsActivity.
 */
package com.brinevo.shop.ui.order.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentLogisticsDetailLayoutBinding;
import com.brinevo.shop.ui.mine.activity.ContactUsActivity;
import com.brinevo.shop.ui.order.adapter.LogisticsDetailAdapter;
import com.brinevo.shop.ui.order.bean.PackageBean;
import com.brinevo.shop.ui.order.presenter.PackagePresenter;
import com.brinevo.shop.ui.order.presenter.PackageViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.json.core.util.GsonUtil;
import app.fragment.LoadingFragment;

import java.util.List;

public class LogisticsDetailFragment extends LoadingFragment<FragmentLogisticsDetailLayoutBinding> implements PackageViewer {
    private static final String TAG = LogisticsDetailFragment.class.getSimpleName();
    private PackagePresenter presenter;
    private LogisticsDetailAdapter adapter;
    /**
     * Starts empty and is replaced in loadData by the value that was passed to getInstance.
     */
    private String number = "";

    /**
     * The number is stored under the key "name", and loadData reads that same key; changing one
     * without the other leaves number null.
     */
    public static LogisticsDetailFragment getInstance(String number){
        LogisticsDetailFragment fragment = new LogisticsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name",number);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        Log.d(TAG, "loadData: ");
        // getArguments is null for an instance not built through getInstance, and this line then
        // throws.
        number = getArguments().getString("name");
        presenter = new PackagePresenter(this,number);
        presenter.packageDetail(number);
    }

    @Override
    public void packageDetailFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void packageDetailSuccess(String result) {
        // Assumes the response parses and that getResult is non-null, since the lines below call
        // it with no check.
        PackageBean.Detail bean = GsonUtil.getGson().fromJson(result, PackageBean.Detail.class);
        getBinding().tvLogisticsCompany.setText(ResourceUtil.getString(R.string.str_name) + bean.getResult().getExpName());
        getBinding().tvLogisticsNumber.setText(ResourceUtil.getString(R.string.str_order4) + bean.getResult().getNumber());
        // Integer.parseInt throws NumberFormatException for a null or non-numeric deliverystatus;
        // codes 0 to 6 each get their own label, and any other number matches no case, so
        // tvLogisticsStatus keeps its earlier text.
        switch (Integer.parseInt(bean.getResult().getDeliverystatus())){
            case 3:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "已签收"));
                break;
            case 2:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "正在派件"));
                break;
            case 1:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "在途中"));
                break;
            case 0:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "快递收件(揽件)"));
                break;
            case 4:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "派送失败"));
                break;
            case 5:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "疑难件"));
                break;
            case 6:
                getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.str_order6) + "退件签收"));
                break;
        }
        // Relies on setView having created adapter; the result list is passed on as returned.
        adapter.setCollection(bean.getResult().getList());
    }

    @Override
    public void packageFailed(long code, String msg) {

    }

    @Override
    public void packageSuccess(List<PackageBean> list) {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        adapter = new LogisticsDetailAdapter(getContext());
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvList.setAdapter(adapter);
        getBinding().tvService.setOnClickListener(v -> startActivityWithAnimation(ContactUsActivity.start(getContext())));
    }

    // Colors and bolds everything after the first five characters
    private CharSequence getStatusSpannableString(String s){
        SpannableString spannableString = new SpannableString(s);
        // Both spans run from index 5 to the end, so for a string of length 9 characters 5 to 8
        // are styled; a string shorter than 5 makes setSpan throw because start would exceed end.
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range takes the style.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.tc_history)),5,spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),5,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}

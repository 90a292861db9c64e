/*
 * Base fragment that builds its view from a ViewBinding found by reflection and then runs a fixed
 * setup sequence. onCreateView inflates the binding named as the first type argument of the
 * concrete class's direct superclass. onViewCreated marks the view ready and calls setView and
 * then loadData. onDestroyView destroys the presenter before the view is released. Helpers start
 * activities through LaunchHelper and apply a fixed pair of transition animations.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

import app.common.core.launch.LaunchHelper;
import lib.base.core.mvp.BasePresenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {

  public View mContentView;
  private boolean isVisibleToUser = true;
  public boolean isViewPrepared = false;
  private T binding;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // 通过泛型参数反射调用 inflate 创建 binding
    Type superClass = getClass().getGenericSuperclass();
    // This requires the concrete class to extend a parameterized class whose first type argument
    // is the binding, e.g. class Home extends RefreshFragment<HomeBinding>; a superclass without
    // type arguments makes this cast throw.
    Class<T> aClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
    try {
      Method inflate = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      // This calls the binding's static inflate with attachToParent false, because the fragment
      // manager attaches the returned root itself.
      this.binding = (T) inflate.invoke(null, inflater, container, false);
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
    }
    return this.binding.getRoot();
  }

  public void startActivityWithAnimation(Class<? extends Activity> clazz) {
    getLaunchHelper().startActivity(clazz);
    // 进入与退出动画
    getActivity().overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
  }

  public void startActivityWithAnimation(Intent intent) {
    getLaunchHelper().startActivity(intent);
    // 进入与退出动画
    getActivity().overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
  }

  public void finish() {
    if (getActivity() != null) {
        getActivity().finish();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  public abstract BasePresenter getPresenter();

  public abstract void setView(Bundle savedInstanceState);

  public LaunchHelper getLaunchHelper() {
    return LaunchHelper.of(this);
  }

  /**
   * 数据加载
   *   onViewCreated -> setView -> loadData
   */
  public abstract void loadData();

  @Override
  public void onDestroyView() {
    // getPresenter may return null for fragments without a presenter; the presenter is destroyed
    // before super so it is released while the view still exists.
    if (getPresenter() != null) {
      getPresenter().destroy();
    }
    super.onDestroyView();
    this.mContentView = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewPrepared = true;
    setView(savedInstanceState);
    loadData();
  }

  public T getBinding() {
    return binding;
  }

  public View onReplaceRootView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_root_layout, container, false);
  }

}

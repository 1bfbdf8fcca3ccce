package com.brileren.hbi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.databinding.FragmentTermsOfServiceBindingImpl;

import java.util.HashMap;

/** The app's data binding mapper, as the data binding compiler generates it: layout id to binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    TAG_TO_LAYOUT.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_terms_of_service && "layout/fragment_terms_of_service_0".equals(tag)) {
      return new FragmentTermsOfServiceBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}

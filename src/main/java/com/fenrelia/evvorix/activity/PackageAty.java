/*
 * Shows two package lists, monthly and single, in two tabs, each a RecyclerView built in code and
 * paged by a ViewPager under a sliding tab bar. The adapters come from lazy holders backed by
 * MonthAdapterFactory and SingleAdapterFactory. onCreate wires up the pages and then requests auth
 * info from PortalRepository. On success, each list fills its adapter, or an EmptyPackageView is
 * shown when that list is empty.
 */
package com.fenrelia.evvorix.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.PackageAdapter;
import com.fenrelia.evvorix.adapter.ViewPagerAdapter;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.EmptyPackageView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.AuthInfoData;

public final class PackageAty
  extends BaseActivity
{
  /**
   * Created on the first getMonthAdapter call, so onCreate and the later network callback work on
   * the same adapter.
   */
  private final Lazy monthAdapterLazy = LazyKt.lazy(MonthAdapterFactory.instance);
  public RecyclerView monthRecycler;
  private final Lazy singleAdapterLazy = LazyKt.lazy(SingleAdapterFactory.instance);
  public RecyclerView singleRecycler;
  /**
   * Map from view id to found view, created on first lookup; null results are stored too, but they
   * are searched for again on each call.
   */
  private HashMap viewCache;
  
  public PackageAty() {}
  
  public final PackageAdapter getMonthAdapter()
  {
    return (PackageAdapter)this.monthAdapterLazy.getValue();
  }
  
  public final PackageAdapter getSingleAdapter()
  {
    return (PackageAdapter)this.singleAdapterLazy.getValue();
  }
  
  @Override
  public View getViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_package);
    // Title order must match the page order below: index 0 labels the month list and index 1 the
    // single list.
    String[] titles = { NavigationUtils.getStringById(R.string.package_month), NavigationUtils.getStringById(R.string.package_single) };
    Context context = (Context)this;
    this.monthRecycler = new RecyclerView(context);
    this.singleRecycler = new RecyclerView(context);
    View[] pages = new View[2];
    pages[0] = (View)this.monthRecycler;
    pages[1] = (View)this.singleRecycler;
    // The pager shows these views in list order, so swapping the entries here also swaps which
    // title each page gets.
    List pageList = kotlin.collections.CollectionsKt.listOf(pages);
    ViewPager pager = (ViewPager)getViewById(R.id.mPackageViewPager);
    pager.setAdapter(new ViewPagerAdapter(pageList));
    ((SlidingTabLayout)getViewById(R.id.mPackageTab)).setViewPager((ViewPager)getViewById(R.id.mPackageViewPager), titles);
    // Each RecyclerView needs a layout manager and an adapter before it can lay out rows.
    this.monthRecycler.setLayoutManager(new LinearLayoutManagerWrapper(context));
    this.singleRecycler.setLayoutManager(new LinearLayoutManagerWrapper(context));
    this.monthRecycler.setAdapter(getMonthAdapter());
    this.singleRecycler.setAdapter(getSingleAdapter());
    // The request is composed with the bindToLifecycle transformer before subscribing, and results
    // arrive in the LoadingSubscriber below, whose onSuccess fills both tabs.
    PortalRepository.Companion.getInstance().getAuthInfo().compose((Observable.Transformer)bindToLifecycle()).subscribe((Subscriber)new LoadingSubscriber<AuthInfoData>((Activity)this)
    {
      @Override
      public void onSuccess(AuthInfoData t)
      {
        AuthInfoData.InfoData data = t.getData();
        List<AuthInfoData.PackageInfo> packageList = data.getPackageList();
        AuthInfoData.InfoData singleData = t.getData();
        List<AuthInfoData.SingleInfo> singleList = singleData.getSingleList();
        // Example: three packages and no single items give three rows on the month tab and an
        // EmptyPackageView on the single tab.
        if (packageList.isEmpty()) {
          PackageAty.this.getMonthAdapter().setEmptyView((View)new EmptyPackageView(PackageAty.this.getContext()));
        } else {
          PackageAty.this.getMonthAdapter().setNewData(packageList);
        }
        if (singleList.isEmpty()) {
          PackageAty.this.getSingleAdapter().setEmptyView((View)new EmptyPackageView(PackageAty.this.getContext()));
        } else {
          // Convert every single item before handing the list to the adapter
          Iterable<AuthInfoData.SingleInfo> singleInfos = singleList;
          // The source is a List, so its size becomes the initial capacity; the 10 is used only
          // for iterables that are not collections.
          Collection converted = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(singleInfos, 10));
          for (AuthInfoData.SingleInfo info : singleInfos) {
            // Each SingleInfo goes through SingleInfo.change, and the converted items keep their
            // original order.
            converted.add(AuthInfoData.SingleInfo.change(info));
          }
          // The converted items are copied into a mutable list, which is what setNewData receives.
          List convertedList = kotlin.collections.CollectionsKt.toMutableList((Iterable)(List)converted);
          PackageAty.this.getSingleAdapter().setNewData(convertedList);
        }
      }
    });
  }
}

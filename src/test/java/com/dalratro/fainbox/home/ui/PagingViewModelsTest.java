package com.dalratro.fainbox.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BackendTest;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.LiveChannelApi;
import com.dalratro.fainbox.home.network.ProductApi;
import com.dalratro.fainbox.home.network.VodApi;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.MallRepository;
import com.dalratro.fainbox.home.ui.mall.MallViewModel;
import com.dalratro.fainbox.home.ui.vod.VodViewModel;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.VideoType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paging through a category: pages come from the server once and then from the view model's cache. */
@RunWith(RobolectricTestRunner.class)
public class PagingViewModelsTest extends BackendTest {
  private final AppDatabase db = AppDatabase.getInstance(BasicApp.getAppContext());

  /** Kitchen (41) gets 10 more products: two pages of 10. */
  @Override
  protected JsonObject data() throws IOException {
    JsonObject data = super.data();
    JsonArray products = data.getAsJsonArray("products");
    for (int i = 1; i <= 10; i++) {
      JsonObject product = products.get(0).getAsJsonObject().deepCopy();
      product.addProperty("productId", 600 + i);
      products.add(product);
    }
    return data;
  }

  @Test
  public void vodPagesComeInOneRequestAndStopAtTheLast() throws Exception {
    VodViewModel viewModel = new VodViewModel(api(VodApi.class), api(LiveChannelApi.class), db.getRegisterDao());
    // as VodActivity: each result is merged into the view model
    viewModel.getVodResult().observeForever(result -> {
      if (result != null && result.status == Status.SUCCESS) viewModel.mergeCategory(result.data.data);
    });
    // Movies (11) holds 3 programs: 2 a page, the first 3 pages asked at once
    viewModel.setPageSize(2);
    viewModel.selectCategory(11, true, 0, VideoType.VOD, false);
    until(() -> viewModel.getCurrentVod().getValue() != null);
    assertEquals(1, viewModel.getCurrentVod().getValue().pageNo);
    assertEquals(2, (int) viewModel.getCurrentTotalPage().getValue());

    // page 2 came with page 1, so it is there without the looper running
    assertTrue(viewModel.nextPage());
    assertEquals(2, viewModel.getCurrentVod().getValue().pageNo);
    assertEquals(1, viewModel.getCurrentVod().getValue().resultList.size());
    assertFalse(viewModel.nextPage());
    assertTrue(viewModel.previousPage());
    assertEquals(1, viewModel.getCurrentVod().getValue().pageNo);
    assertFalse(viewModel.previousPage());
  }

  @Test
  public void mallFetchesAMissingPageAndKeepsItForLater() throws Exception {
    MallViewModel viewModel = new MallViewModel(new MallRepository(api(ProductApi.class), AppExecutors.getInstance()),
        new AccountRepository(api(AccountApi.class), db.getAppStorage(), AppExecutors.getInstance()));
    // as MallActivity: each result is handed to the view model
    viewModel.getMallContentResponse().observeForever(result -> {
      if (result != null && result.status == Status.SUCCESS) viewModel.onMallContentLoaded(result.data.data);
    });
    viewModel.selectCategory(41, true);
    until(() -> viewModel.getCurrentContent().getValue() != null);
    assertEquals(1, viewModel.getCurrentContent().getValue().pageNo);
    assertEquals(2, (int) viewModel.getCurrentTotalPage().getValue());

    // page 2 is fetched on its own
    assertTrue(viewModel.nextPage());
    until(() -> viewModel.getCurrentContent().getValue().pageNo == 2);
    assertEquals(2, viewModel.getCurrentContent().getValue().pageNo);
    assertFalse(viewModel.nextPage());

    // both pages are now kept: no request either way
    assertTrue(viewModel.previousPage());
    assertEquals(1, viewModel.getCurrentContent().getValue().pageNo);
    assertTrue(viewModel.nextPage());
    assertEquals(2, viewModel.getCurrentContent().getValue().pageNo);
  }
}

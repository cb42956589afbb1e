/*
 * Shows a paged list from a remote service in a RecyclerView. onCreate wires the views and a
 * TemplateMainAdapter, then checkJumlah asks a second service, whose base URL comes from the
 * native library, for the page count. Its reply sets TOTAL_PAGES and the visibility of list,
 * spinner and empty view, then calls loadFirstPage. Further pages load when
 * PaginationScrollListener calls loadMoreItems, which raises currentPage and runs loadNextPage one
 * second later. currentPage, isLoading, isLastPage and TOTAL_PAGES are shared by the listener and
 * the Retrofit callbacks, which on Android run on the main thread.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatra.waktusolattv.adapter.LazyAdapterOthersNew;
import com.oblatra.waktusolattv.adapter.TemplateMainAdapter;
import com.oblatra.waktusolattv.api.AlMathuratApi;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.models.ResultTadabbur;
import com.oblatra.waktusolattv.models.TopRatedMoviesTadabbur;
import com.oblatra.waktusolattv.retrofit.RegisterAPI;
import com.oblatra.waktusolattv.retrofit.ResultJumlahPromosi;
import com.oblatra.waktusolattv.retrofit.TemplateMainApi;
import com.oblatra.waktusolattv.retrofit.Value;
import com.oblatra.waktusolattv.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TutorialAplikasiActivity extends Activity {
	
	/**
	 * Static, so it outlives the activity; each onCreate replaces it with a new adapter bound to
	 * the new activity.
	 */
	public static TemplateMainAdapter adapter;
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	static final String KEY_THUMB_URL = "thumb_url";
	static final String KEY_GAMBAR = "thumb_url";
	static final String KEY_ARTIST = "artist";
    public static final String KEY_ID = "title_id";
    int countRunningText;
    
    private ArrayList<HashMap<String, String>> data;
    private ProgressDialog pDialog;
    LinearLayoutManager linearLayoutManager;
	
    ArrayList<HashMap<String, String>> rowsList;

    ListView list;
    
    LazyAdapterOthersNew adaptera;
    
    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> new_list_info_speed;
    ArrayList<HashMap<String, String>> new_list_info_limit;
    String newSpeedKuliah = "";
    String newLimitKuliah = "";
    
    String xml;
    SeekBar seekbar;
    RecyclerView rv;
    ProgressBar progressBar;
    int sizeList;
    TextView txtInfo;
    
    /**
     * Runs once when the class is loaded, so the native method below can be called; if the library
     * cannot be found, loading the class fails with UnsatisfiedLinkError.
     */
    static
    {
        System.loadLibrary( "native-lib" );
    }
    // base URL of the promotion-count service, supplied by the native library
    public native String statusJumlahPromosiActivity();
    
    public static final String KEY_PACKAGE = "packagetext";
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 1 and is overwritten by checkJumlah's reply. The page callbacks compare
     * currentPage with it to choose between adding a loading footer and setting isLastPage.
     */
    int TOTAL_PAGES = 1;
    /**
     * Page number sent with each request. loadMoreItems raises it before the request, and
     * loadNextPage lowers it again when there is no body or the request fails.
     */
    private int currentPage = PAGE_START;
    private TemplateMainApi tutorialService;
    private List<ResultJumlahPromosi> resultsJumlahPromosi = new ArrayList<>();
    private TextView emptyView;
    private String mUsername;
    private TextView mFullNameTextView;
    private String mEmail;
    private TextView mEmailTextView;
    
    /**
     * Builds a new Call each time, because a Retrofit Call can only be executed once; the page
     * number is read at call time.
     */
    private Call<TopRatedMoviesTadabbur> callTutorialPageApi() {
        return tutorialService.getTopRatedMovies(
                currentPage,
                "pengguna@mail.example"
        );
    }
    /**
     * On a successful reply whose value is "1", each entry's status is parsed into TOTAL_PAGES,
     * the views are switched, and loadFirstPage runs once after the last entry. A non-numeric
     * status throws NumberFormatException. On failure the spinner is hidden and emptyView shown.
     */
    private void checkJumlah(){
        // A new Retrofit instance is built on every call, with the native library's string as base
        // URL.
        Retrofit retrofit = new Retrofit.Builder()
         .baseUrl(statusJumlahPromosiActivity())
              .addConverterFactory(GsonConverterFactory.create())
              .build();
        RegisterAPI api=retrofit.create(RegisterAPI.class);
        Call<Value> call=api.wsmJumlahTemplate("1","pengguna@mail.example");
        call.enqueue(new Callback<Value>() {

         @Override
         public void onResponse(Call<Value> call, Response<Value> response) {
             if(response.isSuccessful()) {
             // If the response is unsuccessful or the value is not "1", nothing changes: the
             // spinner stays visible and loadFirstPage is never called.
             if(response.body().getValue().equals("1")){
                 resultsJumlahPromosi = response.body().getResultJumlahPromosi();
                 // TOTAL_PAGES and the visibility end up set from the last entry. With statuses
                 // "0" then "3", TOTAL_PAGES ends at 3 with the list and spinner visible. An empty
                 // list skips the loop, so loadFirstPage is not called.
                 for (int i = 0; i < resultsJumlahPromosi.size(); i++) {
                     ResultJumlahPromosi jumlah = resultsJumlahPromosi.get(i);
                     TOTAL_PAGES = Integer.parseInt(jumlah.getStatusProfile());

                     if (TOTAL_PAGES == 0){
                         rv.setVisibility(View.GONE);
                         progressBar.setVisibility(View.GONE);
                         emptyView.setVisibility(View.VISIBLE);
                     } else {
                         rv.setVisibility(View.VISIBLE);
                         progressBar.setVisibility(View.VISIBLE);
                         emptyView.setVisibility(View.GONE);
                     }

                     if (i == resultsJumlahPromosi.size() - 1) loadFirstPage();
                 }
             }
             }
         }

         @Override
         public void onFailure(Call<Value> call, Throwable t) {
             progressBar.setVisibility(View.GONE);
             emptyView.setVisibility(View.VISIBLE);
         }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_tutorial_video);
        Button newBtn = (Button) findViewById(AppResources.id.newBtn);

        txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
        txtInfo.setText("Belum ada apa-apa data.");
        txtInfo.setVisibility(View.GONE);

        DatabaseHandler db = new DatabaseHandler(this);
        rv = (RecyclerView) findViewById(AppResources.id.main_recycler);
        progressBar = (ProgressBar) findViewById(AppResources.id.main_progress);
        emptyView = (TextView) findViewById(AppResources.id.empty_view);
        adapter = new TemplateMainAdapter(this);

        // Retrofit delivers the reply later on the main thread. By then onCreate has assigned
        // tutorialService, which loadFirstPage needs.
        checkJumlah();

        // The same layout manager is given to the scroll listener here and to the RecyclerView
        // later in onCreate, so the listener reads the positions of the list it scrolls.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setAdapter(adapter);
        // isLoading is set before the one-second delay and cleared when loadNextPage's
        // request completes. isLoading() reports it to the listener.
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                // The page is counted before the delay; if loadNextPage gets no body or fails, it
                // undoes this.
                currentPage += 1;
                int dayCheckX = currentPage;

                // delay before loading the next page
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                // Reports a fixed 11 to the listener, independent of TOTAL_PAGES from the server.
                return 11;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        rv.setLayoutManager(linearLayoutManager);
        tutorialService = AlMathuratApi.getClient().create(TemplateMainApi.class);

        // The second assignment overwrites the text set at the top of onCreate; the view stays
        // hidden either way.
        txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
        txtInfo.setText("Maaf, Tiada Tutorial Pada Masa Ini.");
        txtInfo.setVisibility(View.GONE);
    }
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Does not check for a null body; both callers return early when response.body() is null
	 * before calling it.
	 */
	private List<ResultTadabbur> fetchResults(Response<TopRatedMoviesTadabbur> response) {
        TopRatedMoviesTadabbur page = response.body();
        return page.getResults();
    }
	private void loadFirstPage() {
        callTutorialPageApi().enqueue(new Callback<TopRatedMoviesTadabbur>() {
            @Override
            public void onResponse(Call<TopRatedMoviesTadabbur> call, Response<TopRatedMoviesTadabbur> response) {
                // With no body only the spinner is hidden; isLastPage stays false and no footer is
                // added.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                List<ResultTadabbur> results = fetchResults(response);
                progressBar.setVisibility(View.GONE);
                adapter.addAll(results);

                // With TOTAL_PAGES 3 and currentPage 1, a loading footer is added. A value of 1, 0
                // or any negative sets isLastPage, and so does a count above 1 that currentPage
                // already exceeds.
                if (TOTAL_PAGES != 1) {
                    if (TOTAL_PAGES > 1) {
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    } else {
                        isLastPage = true;
                    }
                } else {
                    isLastPage = true;
                }
            }
            @Override
            public void onFailure(Call<TopRatedMoviesTadabbur> call, Throwable t) {
                // Logged, and the progress bar is hidden.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    private void loadNextPage() {
        callTutorialPageApi().enqueue(new Callback<TopRatedMoviesTadabbur>() {
            @Override
            public void onResponse(Call<TopRatedMoviesTadabbur> call, Response<TopRatedMoviesTadabbur> response) {
                // The footer and the loading flag are cleared first, so the listener can ask again
                // whatever the reply holds.
                adapter.removeLoadingFooter();
                isLoading = false;
                if (response.body() == null) {
                    // Rolling back means the next scroll requests the same page again.
                    currentPage -= 1;
                    return;
                }
                List<ResultTadabbur> results = fetchResults(response);
                adapter.addAllNextPage(results);

                // With TOTAL_PAGES 3, a reply for page 2 adds a footer for page 3, and the reply
                // for page 3 sets isLastPage.
                if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                else isLastPage = true;
            }
            @Override
            public void onFailure(Call<TopRatedMoviesTadabbur> call, Throwable t) {
                // The footer is removed and the page is requested again on the next scroll.
                t.printStackTrace();
                adapter.removeLoadingFooter();
                isLoading = false;
                currentPage -= 1;
            }
        });
    }
	@Override
    public void onStart()
    {
        super.onStart();
    }
}

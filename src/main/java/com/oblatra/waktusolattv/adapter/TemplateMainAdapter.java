/*
 * Drives a paginated RecyclerView of ResultTadabbur rows, each bound into the almathurat_list
 * layout with its title shown as HTML and its message used both as text and as the link a tap
 * opens. Pages arrive through add or addAll, each insert announced with notifyItemInserted. While
 * a page loads, addLoadingFooter appends an empty placeholder and sets isLoadingAdded, which makes
 * getItemViewType report the last position as LOADING so a progress row is inflated instead.
 * removeLoadingFooter must then drop that placeholder before the next page is added, or it would
 * end up in the middle of the list.
 */
package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatra.waktusolattv.AppResources;
import com.oblatra.waktusolattv.models.ResultTadabbur;

import java.util.ArrayList;
import java.util.List;

public class TemplateMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes used by the switches in onCreateViewHolder and onBindViewHolder.
     */
    private static final int LOADING = 1;
    private static final int ADS = 2;

    private Context context;
    private List<ResultTadabbur> movieResults;

    private static final int ITEM = 0;

    /**
     * True while the last list entry is the loading placeholder; set by addLoadingFooter, cleared
     * by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;

    String kmlText, statusText;

    public TemplateMainAdapter(Context context) {
        this.context = context;
        movieResults = new ArrayList<>();
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1 = inflater.inflate(AppResources.layout.almathurat_list, parent, false);
        viewHolder = new MovieVH(v1);
        return viewHolder;
    }

    /*
           Helpers - bind
       _________________________________________________________________________________________________
        */
    @Override
    public int getItemViewType(int position) {
        // Example: with five entries and the footer added, position 4 is LOADING and positions 0
        // to 3 are ITEM; with the flag off, every position is ITEM.
        return (position == movieResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(AppResources.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
            case ADS:
                View v4 = inflater.inflate(AppResources.layout.item_list_ads, parent, false);
                viewHolder = new LoadingVH(v4);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Resources mResources = holder.itemView.getContext().getResources();
        switch (getItemViewType(position)) {
            case ITEM:
                // Title text goes through Html.fromHtml, so markup in it is rendered rather than
                // shown; the date and status views are filled but then hidden.
                final ResultTadabbur result = movieResults.get(position);
                final MovieVH movieVH = (MovieVH) holder;
                movieVH.txtArab.setText(Html.fromHtml(result.getTajuk()));
                movieVH.txtInfo.setText(result.getMesej());
                movieVH.txtTarikh.setText(Html.fromHtml(result.getTajuk()));
                movieVH.txtStatus.setText("Test");
                movieVH.txtStatus.setVisibility(View.GONE);
                movieVH.txtTarikh.setVisibility(View.GONE);
                final String owner = result.getMesej();
                movieVH.lyContact.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The message is parsed as a URI and handed to ACTION_VIEW; the
                                // stored context must be an Activity or the cast below throws, and
                                // a URI no installed app can open is silently ignored.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getMesej()));

                                try {
                                    ((Activity) context).startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {

                                }
                            }
                        }

                );
                break;
            case LOADING:
                //Do nothing
                break;
            case ADS:
                //Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setMovies can install.
        return movieResults == null ? 0 : movieResults.size();
    }

    /*
   Helpers - pagination
   _________________________________________________________________________________________________
    */

    public void add(ResultTadabbur r) {
        movieResults.add(r);
        notifyItemInserted(movieResults.size() - 1);
    }

    /**
     * Inserts one element at a time, so the RecyclerView gets one notifyItemInserted per element;
     * a null list throws.
     */
    public void addAll(List<ResultTadabbur> moveResults) {
        for (ResultTadabbur result : moveResults) {
            add(result);
        }
    }

    public void addAllNextPage(List<ResultTadabbur> moveResults) {
        for (ResultTadabbur result : moveResults) {
            addNextPage(result);
        }
    }

    /**
     * The placeholder is a ResultTadabbur with every field null; it is never bound as an ITEM
     * because getItemViewType reports it as LOADING while the flag is set.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ResultTadabbur());
    }

    public void addNextPage(ResultTadabbur r) {
        movieResults.add(r);
        notifyItemInserted(movieResults.size() - 1);
    }

    /**
     * Removes from the front until empty, with one notifyItemRemoved each; remove finds each entry
     * with indexOf, which for this class, having no equals override, matches by identity.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Shows a cancelable dialog with a fixed message; the OK listener is empty, so the button only
     * dismisses it.
     */
    public void errorDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setCancelable(true);
        build.setTitle("Harap Maaf");
        build.setMessage(Html.fromHtml("<font color='#212121'>Ini adalah contoh template, tidak dibenarkan untuk kemaskini."
                + "</b></font><br>"));
        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }

        });
        build.show();
    }

    public ResultTadabbur getItem(int position) {
        return movieResults.get(position);
    }

    public List<ResultTadabbur> getMovies() {
        return movieResults;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void remove(ResultTadabbur r) {
        // Removing an object that is not in the list does nothing.
        int position = movieResults.indexOf(r);
        if (position > -1) {
            movieResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the footer is the last entry: whatever sits there is removed if non-null, and on
        // an empty list getItem(-1) throws IndexOutOfBoundsException.
        int position = movieResults.size() - 1;
        ResultTadabbur result = getItem(position);

        if (result != null) {
            movieResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Replaces the backing list by reference without any notify call, so the caller must refresh
     * the view itself.
     */
    public void setMovies(List<ResultTadabbur> movieResults) {
        this.movieResults = movieResults;
    }

    /*
    View Holders
    _________________________________________________________________________________________________
     */

    /**
     * Main list's content ViewHolder
     */
    public class MovieVH extends RecyclerView.ViewHolder {
        RelativeLayout root;
        LinearLayout lyContact;
        TextView txtArab, txtInfo, txtTarikh, txtStatus;

        public MovieVH(View itemView) {
            super(itemView);
            txtArab = (TextView) itemView.findViewById(AppResources.id.txtArab);
            txtInfo = (TextView) itemView.findViewById(AppResources.id.txtInfo);
            txtTarikh = (TextView) itemView.findViewById(AppResources.id.txtTarikhFollowUp);
            txtStatus = (TextView) itemView.findViewById(AppResources.id.txtStatusFollowUp);
            lyContact = (LinearLayout) itemView.findViewById(AppResources.id.layoutContact);
        }
    }

    public class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}

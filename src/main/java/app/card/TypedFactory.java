/*
 * One class that serves many factory, provider and callback roles, chosen by the interface a
 * caller uses it through. The stored type code changes only what createInstance builds and what
 * toString returns; the other methods give the same result for every code. The card-view method
 * keeps the rounded background drawable in step with the card's padding flags and then sets the
 * holder's shadow padding from the background's updated values.
 */
package app.card;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.z_2;
import androidx.lifecycle.C_2;

import app.cardview.CardViewBackend;
import app.cardview.CardViewHolder;
import app.disk.FileCache;
import app.factory.ObjectFactory;
import app.inject.ValueProvider;
import app.items.ItemState;
import app.key.CacheKey;
import app.loader.DelegatingLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ModelKey;
import app.records.DataRecord;
import app.rounded.RoundedBackground;
import app.rounded.ShadowPadding;
import app.write.CacheWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.ArrayList;

public class TypedFactory implements CardViewBackend, LoaderFactory, FileCache, ObjectFactory, C_2, fi.iki.elonen.NanoHTTPD.ServerSocketFactory, ValueProvider {
    /**
     * Read only by createInstance and toString, which fall back to a default for codes they do not
     * list.
     */
    public final int type;

    public TypedFactory(int type) {
        this.type = type;
    }

    @Override
    public Object createInstance() {
        // Code 7 builds an ItemState and 8 an empty ArrayList. Any other code, including 15, gives
        // a DataRecord.
        switch (type) {
            case 7:
                return new ItemState();
            case 8:
                return new ArrayList<>();
            default:
                return new DataRecord();
        }
    }

    @Override
    public void handleEvent(CacheKey event, CacheWriter callback) {
    }

    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    @Override
    public androidx.lifecycle.A_2 d(Class modelClass) {
        return new z_2(true);
    }


    /**
     * The value passed as radius is stored as the background's elevation, not as its corner
     * radius.
     */
    public void setCardElevation(CardViewHolder holder, float radius) {
        RoundedBackground background = (RoundedBackground) ((Drawable) holder.background);
        CardView cardView = (CardView) holder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable redrawn only when the elevation or either flag
        // differs from what the background already holds, so a call that changes nothing does no
        // work.
        if (radius != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.elevation = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            // invalidateSelf comes after updateBounds so the redraw uses the new bounds.
            background.updateBounds(null);
            background.invalidateSelf();
        }

        // Without compat padding the holder gets zero shadow padding on all four sides, and
        // nothing below runs.
        if (!((CardView) holder.cardView).getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardView cardView2 = (CardView) holder.cardView;
        RoundedBackground currentBackground = (RoundedBackground) ((Drawable) holder.background);
        float elevation = currentBackground.elevation;
        float cornerRadius = currentBackground.cornerRadius;
        boolean preventCornerOverlap2 = cardView2.getPreventCornerOverlap();
        // Math.ceil rounds fractional padding up, so 2.3 becomes 3. The same horizontal value goes
        // on the left and right, and the vertical value on the top and bottom.
        int horizontalPadding = (int) Math.ceil(ShadowPadding.horizontal(elevation, cornerRadius, preventCornerOverlap2));
        int verticalPadding = (int) Math.ceil(ShadowPadding.vertical(elevation, cornerRadius, cardView2.getPreventCornerOverlap()));
        holder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public Loader createDecoder(LoaderRegistry glideContext) {
        // Asks the registry for a loader from ModelKey to InputStream and wraps it in a
        // DelegatingLoader created with 1.
        return new DelegatingLoader(glideContext.build(ModelKey.class, InputStream.class), 1);
    }

    @Override
    public ServerSocket create() throws IOException {
        // An unbound socket is returned. Binding is left to the caller.
        return new ServerSocket();
    }

    @Override
    public String toString() {
        switch (type) {
            // Only code 15 has a name of its own. Other codes use Object's default text.
            case 15:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}

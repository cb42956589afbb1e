/*
 * Keeps a context, a Uri and a column list; each query() call asks the context's content resolver
 * for those columns, with no selection, arguments or sort order.
 */
package query;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One content-provider query of the given columns of a Uri.
 */
public class ContentQuery {

    private final Context context;
    private final Uri uri;
    private final String[] projection;

    public ContentQuery(Context context, Uri uri, String[] projection) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
    }

    public Cursor query() {
        return context.getContentResolver().query(uri, projection, null, null, null);
    }
}

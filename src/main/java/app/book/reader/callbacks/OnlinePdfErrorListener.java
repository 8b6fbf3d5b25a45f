package app.book.reader.callbacks;

import android.view.View;
import android.widget.Toast;

import bd.com.appcloud.mathbook.Online;

/** The PDF could not be opened: hides the progress bar and says so. */
public class OnlinePdfErrorListener implements d.c.a.a.i.c_2 {

    private final Online activity;

    public OnlinePdfErrorListener(Online activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "বইটি লোড করা যায়নি", Toast.LENGTH_SHORT).show();
    }
}

package app.book.reader.callbacks;

import android.view.View;
import android.widget.Toast;

import bd.com.appcloud.mathbook.Online;

import java.lang.reflect.Field;

/** The PDF could not be opened: hides the progress bar and says so. */
public class OnlinePdfErrorListener implements d.c.a.a.i.c_2 {

    private final Online activity;

    public OnlinePdfErrorListener(Online.DownloadTask task) {
        this.activity = outer(task);
    }

    /** DownloadTask is an inner class of Online; its enclosing screen is its only Online field. */
    private static Online outer(Online.DownloadTask task) {
        for (Field field : task.getClass().getDeclaredFields()) {
            if (field.getType() == Online.class) {
                try {
                    field.setAccessible(true);
                    return (Online) field.get(task);
                } catch (IllegalAccessException | RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public void onError(Throwable t) {
        if (activity == null) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "বইটি লোড করা যায়নি", Toast.LENGTH_SHORT).show();
    }
}

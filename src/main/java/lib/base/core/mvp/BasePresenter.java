/*
 * Ties a presenter to its viewer. Subscriptions added to compositeDisposable are all disposed
 * together when destroy() runs.
 */
package lib.base.core.mvp;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds its viewer until destroy(); requests added to compositeDisposable end with it.
 */
public class BasePresenter<V extends BaseViewer> {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private V viewer;

    public BasePresenter(V viewer) {
        this.viewer = viewer;
    }

    public V getViewer() {
        return viewer;
    }

    public void destroy() {
        // After destroy(), getViewer() returns null, so callbacks that arrive late must check for
        // it.
        viewer = null;
        compositeDisposable.dispose();
    }
}

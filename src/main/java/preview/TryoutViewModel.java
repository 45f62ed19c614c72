package preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.ArrayList;

/**
 * The tryout screen: its conversation rows, whether they are loading, whether the theme was found and applied
 * (its view state), and the package of the theme previewed.
 */
public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Multiple>> titles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardEnabled = new MutableLiveData<>();
    public final LiveData<Boolean> viewState = keyboardEnabled;
    public final MutableLiveData<String> previewState = new MutableLiveData<>();
}

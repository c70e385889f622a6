package binding;

import androidx.viewbinding.ViewBinding;

/** A binding whose getRoot() gives the root view of its layout (own code; merged bindings implement it). */
public interface RootBinding extends ViewBinding {
}

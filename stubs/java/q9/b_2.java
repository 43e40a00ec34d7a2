// Alias: com.google.firebase.inject.Provider.
package q9;

import com.google.firebase.inject.Provider;

public interface b_2 extends Provider<Object> {}

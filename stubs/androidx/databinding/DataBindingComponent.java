// Stand-in for the unserved data-binding runtime (androidx.databinding): the component handed to bindings; the project defines no binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}

/*
 * Wires each widget field of the course-ware row holder to its view in an inflated row, and later
 * clears those references. The constructor looks up every field by resource id under the source
 * view, casts it to the field's declared type, and keeps the holder as target. unbind then sets
 * each field and target to null. The constructor has to run before unbind, and unbind succeeds
 * only once per instance.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ResourcesCourseWareAdapter$ViewHolder_ViewBinding<T extends ResourcesCourseWareAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Holder whose fields were filled; it becomes null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;
  
  @UiThread
  public ResourcesCourseWareAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup searches the row under source by id and casts the view to the given class. A
    // missing or wrongly typed view fails here at once, and the quoted field text names the field,
    // rather than leaving a null field that would fail later during binding.
    target.courseWareItemViewLl = Utils.findRequiredViewAsType(source, R.id.course_ware_item_view_ll, "field 'courseWareItemViewLl'", LinearLayout.class);
    target.resourceTypeIv = Utils.findRequiredViewAsType(source, R.id.resource_type_iv, "field 'resourceTypeIv'", ImageView.class);
    target.courseWareTitleTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_title_tv, "field 'courseWareTitleTv'", TextView.class);
    target.courseWareSubjectTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_subject_tv, "field 'courseWareSubjectTv'", TextView.class);
    target.courseWareKnowledgePointTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_knowledge_point_tv, "field 'courseWareKnowledgePointTv'", TextView.class);
    target.courseWareTeacherTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_teacher_tv, "field 'courseWareTeacherTv'", TextView.class);
    target.courseWareUploadTimeTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_upload_time_tv, "field 'courseWareUploadTimeTv'", TextView.class);
    target.courseWareCollectionLl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_collection_ll, "field 'courseWareCollectionLl'", LinearLayout.class);
    target.courseWareCollectionIv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_collection_iv, "field 'courseWareCollectionIv'", ImageView.class);
    target.courseWareCollectionNumTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_collection_number_tv, "field 'courseWareCollectionNumTv'", TextView.class);
    target.courseWareDownloadLl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_download_ll, "field 'courseWareDownloadLl'", LinearLayout.class);
    target.courseWareDownloadIv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_download_iv, "field 'courseWareDownloadIv'", ImageView.class);
    target.courseWareDownloadNumTv = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_download_num_tv, "field 'courseWareDownloadNumTv'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // The first call nulls every field and then target, so a second call finds target null and
    // throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the fields drops the holder's references to the row's widgets, so the holder no
    // longer keeps them reachable.
    target.courseWareItemViewLl = null;
    target.resourceTypeIv = null;
    target.courseWareTitleTv = null;
    target.courseWareSubjectTv = null;
    target.courseWareKnowledgePointTv = null;
    target.courseWareTeacherTv = null;
    target.courseWareUploadTimeTv = null;
    target.courseWareCollectionLl = null;
    target.courseWareCollectionIv = null;
    target.courseWareCollectionNumTv = null;
    target.courseWareDownloadLl = null;
    target.courseWareDownloadIv = null;
    target.courseWareDownloadNumTv = null;
    this.target = null;
  }
}

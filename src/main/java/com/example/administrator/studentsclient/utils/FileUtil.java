/*
 * Builds and creates the app's storage directories, copies and deletes files, uploads crash logs,
 * opens or captures files through system apps, crops and compresses bitmaps, and saves
 * per-homework answers as JSON. Each directory getter creates its folder before returning the
 * path, so callers can write into it at once. The homework JSON helpers share one file,
 * filesDir/<userId>/<homeworkId>/<homeworkId>.json, reached through getHomeworkFilesPath. The save
 * variants overwrite that file with different shapes, and the readers expect the matching shape. A
 * failed save deletes the whole homework folder, including any images stored there.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件相关工具类
 */
public class FileUtil {

	/**
	 * 判断内部存储是否存在
	 * @return 
	 */
	public static boolean isExitsSdcard()
    {
        // Returns true only for the MEDIA_MOUNTED state, so a read-only or removed card gives
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 获取内部存储路径
     * @return 
     */
    public static String getInnerSDCardPath() {  
        // Base for every external StudentClient folder below; the path is returned whether or not
        // the storage is mounted.
        return Environment.getExternalStorageDirectory().getPath();  
    }

	public static String getCacheDirPath(){
		// App-private cache directory, which getCachePath uses as its base.
		return MyApplication.getContext().getCacheDir().getAbsolutePath();
	}

	public static String getHomeworkFilesPath(String homeworkId){
		// Layout is filesDir/<userId>/<homeworkId>; the folder is created on every call, so even
		// the read helpers create it, and the path is returned whether or not mkdirs succeeds.
		File filePath = new File(MyApplication.getContext().getFilesDir().getAbsolutePath(), (SharePreferenceUtil.getUserId() + File.separator + homeworkId));
		if (!filePath.exists()) {
			// 如果文件目录不存在，创建目录
			filePath.mkdirs();
		}
		return filePath.getAbsolutePath();
	}

	public static String getNoteFilesPath(){
		// Per-user notes folder under the same filesDir/<userId> root as the homework folders,
		// named "note_fie" as it stands.
		File filePath = new File(MyApplication.getContext().getFilesDir().getAbsolutePath(), (SharePreferenceUtil.getUserId() + File.separator + "note_fie"));
		if (!filePath.exists()) {
			// 如果文件目录不存在，创建目录
			filePath.mkdirs();
		}
		return filePath.getAbsolutePath();
	}

	public static void updateErrorLog() throws JSONException {
		// Picks the first ".log" file in the crash folder, renames it with a timestamp, and
		// uploads it asynchronously; listFiles order is not defined, so which log goes first is
		// not fixed.
		File file = new File(getCrashPath());
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// The extension match is case-sensitive, so "x.LOG" is skipped.
				if (files[i].isFile() && "log".equals(FileUtil.getFileType(files[i].getName()))) {
					File newFileFrom = files[i];
					long nowTime = System.currentTimeMillis();
					// The new name still ends in ".log", so a log whose upload fails stays in the
					// folder and is picked up again on a later call.
					final File newFileTo = new File(getCrashPath(), (DateUtil.nowDateToStr(nowTime) + "-Android-Student.log"));

					// A failed rename ends the whole method, and no other log is tried.
					boolean isRenameSuccess = newFileFrom.renameTo(newFileTo);
					if (!isRenameSuccess) {
						return;
					}

					JSONObject object = new JSONObject();
					object.put("schoolId", SharePreferenceUtil.getSchoolId());
					object.put("systemSource", "7");
					// createTime and updateTime both come from the same nowTime, so they are
					// always equal.
					object.put("createTime", DateUtil.longToYyMMddHHmmssStr(nowTime));
					object.put("updateTime", DateUtil.longToYyMMddHHmmssStr(nowTime));

					Map<String, String> params = new HashMap<>();
					params.put("logInfoVo", object.toString());
					// newFileTo is final so the callback can delete it after the server reply
					// arrives.
					new HttpImpl().updateCrashLog(newFileTo, params, new HttpCallback() {
						@Override
						public void onSuccess(String result) {
							super.onSuccess(result);
							try {
								JSONObject object = new JSONObject(result);
								// A positive "data" count removes only the uploaded log file.
								if (object.getInt("data") > 0) {
									//上传成功删除已上传的崩溃日志
									newFileTo.delete();
								}
							}catch (JSONException e){
								e.printStackTrace();
							}

						}

						@Override
						public void onFailure(int errCode, String msg) {
							super.onFailure(errCode, msg);
						}
					});
					// Only one log is handled per call; remaining logs wait for later calls.
					break;
				}
			}
		}
	}
    
    /**
	 * 将InPutStream保存为文件
	 *
	 * @param filePath
	 *            保存文件的路径
	 * @param inputStream
	 *            流
	 */
	public static void saveFile(String filePath, InputStream inputStream) {
		if (inputStream != null) {
			OutputStream osout = null;
			try {
				// FileOutputStream truncates any existing file at filePath before copying in
				// 1024-byte chunks.
				osout = new FileOutputStream(filePath);
				byte[] buf = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buf)) != -1) {
					osout.write(buf, 0, len);
				}
				// Both streams are closed here or in finally, so the caller must not reuse
				// inputStream after the save.
				inputStream.close();
				osout.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A non-null osout means the target file was already created, so the partial file
				// is removed.
				if (osout != null) {
					// 不留下写了一半的文件
					new File(filePath).delete();
				}
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (osout != null) {
					try {
						osout.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 删除目录（文件夹）以及目录下的文件
	 *
	 * @param dir
	 *            被删除目录的文件路径
	 * @return 目录删除成功返回true,否则返回false
	 */
	public static boolean deleteDirectory(String dir) {
		// Deletes depth-first: with dir "a" holding "f.txt" and "b/g.txt", it deletes f.txt,
		// recurses into a/b, then removes a; the first failure stops everything and leaves what is
		// left on disk.
		boolean flag = false;
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!dir.endsWith(File.separator)) {
			dir = dir + File.separator;
		}
		// The separator added above keeps a path like "/x/a" and "/x/a/" equal in the log
		// messages; File ignores the trailing separator.
		File dirFile = new File(dir);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
			Log.v("hef", "删除目录失败" + dir + "目录不存在！");
			return false;
		}
		flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					// 如果删除文件失败，则退出循环
					if (!flag)
						break;
				}
				// 删除子目录
				else {
					// A child directory is cleared by the same method, and its false result stops
					// the loop.
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag)
						break;
				}
			}
		}
		if (!flag) {
			Log.v("hef", "删除目录失败");
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			Log.v("hef", "删除目录" + dir + "成功！");
			return true;
		} else {
			Log.v("hef", "删除目录" + dir + "失败！");
			return false;
		}
	}

	/**
	 * 删除单个文件
	 *
	 * @param fileName
	 *            被删除文件的文件名
	 * @return 单个文件删除成功返回true，否则返回false
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		// Short-circuit order: a directory fails isFile and is never deleted here, and delete runs
		// only for existing plain files.
		if (file.isFile() && file.exists() && file.delete()) {
			System.out.println("删除单个文件" + fileName + "成功！");
			return true;
		} else {
			System.out.println("删除单个文件" + fileName + "失败！");
			return false;
		}
	}

	// oldPath源文件路径 newPath目标文件路径
	public static void copyFile(String oldPath, String newPath) {
		// Copies oldPath to newPath; a missing source is a silent no-op and any exception is
		// logged, not thrown.
		int bytesum = 0;
		try {
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				try {
					FileOutputStream fs = new FileOutputStream(newPath);
					try {
						// Copies in 1444-byte chunks and prints the running byte total after each
						// chunk.
						byte[] buffer = new byte[1444];

						int byteread = 0;
						while ((byteread = inStream.read(buffer)) != -1) {
							bytesum += byteread; // 字节数 文件大小
							System.out.println(bytesum);
							fs.write(buffer, 0, byteread);
						}
					} finally {
						// The nested finally blocks close the output first and then the input,
						// even when reading fails midway.
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错" + e.getMessage());
			e.printStackTrace();
		}
	}

	public static void copyFileFromInput(ByteArrayInputStream isBm, String newPath) {
		int bytesum = 0;
		try {
				// Writes the whole in-memory stream to newPath; the caller's stream is closed only
				// when the copy finishes normally.
				FileOutputStream fs = new FileOutputStream(newPath);
				try {
					byte[] buffer = new byte[1024];

					int byteread = 0;
					while ((byteread = isBm.read(buffer)) != -1) {
						bytesum += byteread; // 字节数 文件大小
						System.out.println(bytesum);
						fs.write(buffer, 0, byteread);
					}
					isBm.close();
					fs.flush();
				} finally {
					fs.close();
				}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 获取本地根目录，用作存储文件
	 * @return 
	 */
	public static String getRootPath()
	{
		// Root external folder; every StudentClient getter below builds its path by string
		// concatenation and creates the folder lazily.
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}
	/**
	 * 获取本地缓存目录
	 * @return
	 */
	public static String getCachePath()
	{
		// Same StudentClient layout, but under the app cache directory.
		File imgPicPath = new File(FileUtil.getCacheDirPath() + "/StudentClient");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取本地笔记保存路径
	 * @return
	 */
	public static String getNotePath()
	{
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient/note");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取微课保存路径
	 * @return
	 */
	public static String getMircoClassPath()
	{
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient/MircoClass");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取本地课件保存路径
	 *
	 * @return
	 */
	public static String getCoursewarePath() {
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient/Courseware");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取缩略图路径
	 * @return
	 */
	public static String getThumbnailPath()
	{
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient/thumbnail");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取画板保存文件目录
	 * @param homeworkId
	 * @return 
	 */
	public static String getPalettePath(String homeworkId)
	{
		// One palette folder per homework, so each homework's drawings stay apart.
		File imgPicPath = new File(getInnerSDCardPath() + File.separator + "StudentClient" + File.separator + "palette" + File.separator + homeworkId);
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	/**
	 * 获取错误日志保存目录
	 * @return
	 */
	public static String getCrashPath(){
		// Crash logs are read from this folder by updateErrorLog.
		File crashPath = new File(getInnerSDCardPath() + "/StudentClient/crash");
		if (!crashPath.exists()){
			crashPath.mkdirs();
		}
		return  crashPath.getAbsolutePath();
	}
	/**
	 * 存储更新app的目录
	 * @return 
	 */
	public static String getUpdateAppPath()
	{
		File imgPicPath = new File(getInnerSDCardPath() + "/StudentClient/app");
		if (!imgPicPath.exists()) {
			imgPicPath.mkdirs();
		}
		return imgPicPath.getAbsolutePath();
	}

	public static synchronized void writeLogTpPath(String msg)
    {
    }

	/**
	 * 启动系统应用进行文件读取
	 * @param context
	 * @param file
	 * @param contentType 文件类型
	 */
	public static void startActionFile(Context context, File file, String contentType)
			throws ActivityNotFoundException {

	    if (context != null) {
	        // Opens file with whatever app handles contentType; a null context does nothing.
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.addCategory(Intent.CATEGORY_DEFAULT);
	        intent.setDataAndType(getUri(context, intent, file), contentType);
	        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
	        // startActivity throws.
	        if (!(context instanceof Activity)) {
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        }
	        // Throws ActivityNotFoundException when no installed app handles the type.
	        context.startActivity(intent);
	    }
	}

	/**
	 * 启动拍照界面
	 * @param activity
	 * @param file
	 * @param requestCode
	 */
	public static void startActionCapture(Activity activity, File file, int requestCode) {

		if (activity != null) {
			// EXTRA_OUTPUT tells the camera where to write the photo; the result comes back to the
			// activity's onActivityResult with requestCode.
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, captureIntent, file));
			activity.startActivityForResult(captureIntent, requestCode);
		}
	}

	/**
	 * 获取包含文件转换过的uri
	 * @param context
	 * @param file
	 * @return 转换过的uri
	 */
	private static Uri getUriForFile(Context context, File file) {

	    if (context == null || file == null) {
	        throw new NullPointerException();
	    }
	    Uri imageUri = null;
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ContentValues contentValues = new ContentValues(1);
			contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
	    } else {
	        imageUri = Uri.fromFile(file);
	    }
	    return imageUri;
	}

	/**
	 * 获取文件的Uri
	 * @param intent
	 * @param file 文件
	 * @return 文件的Uri
	 */
	public static Uri getUri(Context mContext, Intent intent, File file){

		Uri photoUrl = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0

			// The authority is the package name plus ".fileprovider" and must match a provider
			// declared in the manifest; getUriForFile throws IllegalArgumentException for a file
			// outside its configured paths.
			photoUrl = FileProvider.getUriForFile(mContext, mContext.getPackageName() +
					".fileprovider", file);
			// The read grant is added to the intent passed in, so that same intent must be the one
			// started.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}else {
			photoUrl = Uri.fromFile(file);
		}
		return photoUrl;
	}

	/**
	 * 获取文件的类型
	 * @param fileCompanyName 带.的文件名
	 * @return 文件的类型
	 */
	public static String getFileType(String fileCompanyName) {

	    // Returns the text after the last dot: "a.tar.gz" gives "gz", "name." gives "", and no dot
	    // or a failed StringUtil check gives "".
	    String fileType = "";
		if (StringUtil.isNotEmpty(fileCompanyName, true)) {
            int index = fileCompanyName.lastIndexOf(".");
            if (index >= 0) {
                fileType = fileCompanyName.substring((index + 1), fileCompanyName.length());
            }
        }
        return fileType;
    }

	/**
	 * 将源图压缩成长宽都等于长度的bitmap，若失败，则返回null
	 * @param orgBitmap
	 * @param length
	 * @return
	 */
	public static Bitmap centerSquareScaleBitmap(Bitmap orgBitmap, int length){
		Bitmap ret = orgBitmap;

		// A null bitmap or a non-positive length returns null before any work.
		if(null == orgBitmap || length <= 0){
			return null;
		}

		int w = orgBitmap.getWidth();
		int h = orgBitmap.getHeight();

		// Only when both sides exceed length is the image scaled and cropped; otherwise the
		// original bitmap is returned unchanged, which may not be square.
		if(w > length && h > length){

			// 将图片按原来w,h的最比例，由短边等比例缩放成length像素后，得到另一个bitmap，再将这个bitmap裁剪成center
			// square。
			int scaledWidth = 0;
			int scaledHeight = 0;
			int scaledX = 0;
			int scaledY = 0;

			// Long side scaled to keep the ratio when the short side becomes length: w=400, h=300,
			// length=100 gives 400*100/300 = 133 by integer division.
			int surplusDis = Math.max(w, h) * length / Math.min(w, h);

			if(w > h){
				scaledWidth = surplusDis;
				scaledHeight = length;
			}else{
				scaledWidth = length;
				scaledHeight = surplusDis;
			}
			ret = null;
			Bitmap scaledBitmap = null;
			try{
				scaledBitmap = Bitmap.createScaledBitmap(orgBitmap, scaledWidth, scaledHeight, true);
			}catch(Exception e){
				return ret;
			}

			// Centers the crop: with a 133x100 scaled image, scaledX = (133-100)/2 = 16 and
			// scaledY = 0.
			scaledX = (scaledWidth - length) / 2;
			scaledY = (scaledHeight - length) / 2;

			try{

				ret = Bitmap.createBitmap(scaledBitmap, scaledX, scaledY, length, length);
				// Only the intermediate scaled bitmap is recycled; orgBitmap stays owned by the
				// caller.
				scaledBitmap.recycle();
			}catch(Exception e){
				ret = null;
			}
		}

		return ret;
	}

	/***
	 * 压缩图片
	 *
     * @param file
     * @param contex
     */
	public static void compressImg(File file, Context contex) {

        // Target size is 75% of the screen: a 1080x1920 screen gives 810x1440.
        float density = 0.75f;
        int width = (int)(getScreenWidth(contex) * density);
        int height = (int)(getScreenHeight(contex) * density);
        BitmapUtil.decodeBitmapFromFile(file, width, height);
    }

	/***
	 * 压缩并且保存图片
	 *
	 * @param file
	 * @param contex
	 */
	public static void compressImg(File file, Context contex, File savefile) {

		float density = 0.75f;
		// Same 75% target size as the variant above, but source and destination are passed to
		// BitmapUtil as absolute paths.
		int width = (int)(getScreenWidth(contex) * density);
		int height = (int)(getScreenHeight(contex) * density);
		BitmapUtil.decodeBitmapFromFile(file.getAbsolutePath(), width, height, savefile.getAbsolutePath());
	}

    /**
     * 获得屏幕宽度
     *
     * @param context
     * @return
     */
    protected static float getScreenWidth(Context context) {
        // Pixel count from the display metrics, returned as a float for the 0.75 scaling above.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获得屏幕高度
     *
     * @param context
     * @return
     */
    protected static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

	/**保存JSON文件和内容至路径**/
	public static void saveJSONFile(String homeworkId, String JSONContent){
		// Empty content writes nothing and keeps any file already saved.
		if (!TextUtils.isEmpty(JSONContent)){
		    FileOutputStream fileOut = null;
			try{
				// Same path as the other save variants, so whichever saves last replaces the file.
				fileOut = new FileOutputStream(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + homeworkId + ".json");
				fileOut.write(JSONContent.getBytes());
				if (fileOut != null) {
					fileOut.close();
				}
			}catch (Exception e){
			    // A write failure deletes the whole homework folder, images included, not just the
			    // JSON file.
			    deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
			}finally {
			    if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException e) {
                        deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                    }
                }
            }
		}
	}


	/**读取JSON文件内容**/
	public static String getJSONContent(String homeworkId){
	    // Reads the homework JSON file as UTF-8; returns null when the file is missing or a read
	    // or close fails.
	    BufferedReader br = null;
		InputStreamReader inputStreamReader = null;
		String jsonContents = null;

        try {
			File file = new File(FileUtil.getHomeworkFilesPath(homeworkId), (homeworkId + ".json"));
			if (file.exists()) {
			    inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
				br = new BufferedReader(inputStreamReader);
			    StringBuilder builder = new StringBuilder();
			    // readLine strips line breaks, so lines are joined without separators, which JSON
			    // parsing tolerates.
			    for(String line; (line = br.readLine()) != null; ) {
			    	builder.append(line);
			    }
				br.close();
				inputStreamReader.close();
			    jsonContents = builder.toString();
			}
		}catch (Exception e) {
		} finally {
		    if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
					// A close failure drops content already read, and the method returns null.
					jsonContents = null;
				}
            }
		    if (inputStreamReader != null) {
		        try {
                    inputStreamReader.close();
                } catch (IOException e) {
					jsonContents = null;
				}
            }
		}
		return jsonContents;
	}

	/**保存JSON转String**/
	private static String stringFormatJson(String jsonBody, List<File> imgPathList, String homeworkAllTime){
	    // Builds {"jsonBody": ..., "imgPathList": [absolute paths], "homeworkAllTime": ...}; a
	    // JSONException returns "", and the caller then writes nothing.
	    JSONObject obj = new JSONObject();
	    JSONArray array = new JSONArray();
	    String JSONContent = "";
	    try {
            for (File file : imgPathList) {
                array.put(file.getAbsolutePath());
            }
			obj.put("jsonBody", jsonBody);
			obj.put("imgPathList", array);
			obj.put("homeworkAllTime", homeworkAllTime);
            JSONContent = obj.toString();
        }catch (JSONException e) {
        }
	    return  JSONContent;
	}

	public static void saveJSONFile(String homeworkId, String jsonBody, List<File> imgPathList, String homeworkAllTime){

		// Writes the shape that isExistsByHomeworkId, getJSONBody, getImgFileList and
		// getHomeworkAllTime read back.
		String JSONContent = stringFormatJson(jsonBody, imgPathList, homeworkAllTime);

        if (!TextUtils.isEmpty(JSONContent)){
			FileOutputStream fileOut = null;
			try{
				fileOut = new FileOutputStream(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + homeworkId + ".json");
				fileOut.write(JSONContent.getBytes());
				if (fileOut != null) {
					fileOut.close();
				}
			}catch (Exception e){
                deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
			}finally {
                if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException e) {
                        deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                    }
                }
            }
		}
	}

	/**判断JSON文件是不是存在**/
	public static boolean isExistsByHomeworkId(String homeworkId){
	    // Has a side effect: a JSON file whose "jsonBody" is missing or empty causes the whole
	    // homework folder to be deleted.
	    boolean isExists = false;
		File file = new File(FileUtil.getHomeworkFilesPath(homeworkId), (homeworkId + ".json"));
		if (file.exists()) {									//json文件存在
			JSONObject  reAnswerJSONObject = getJSONObject(homeworkId);
			String commitBody = getJSONBody(reAnswerJSONObject);
			if (!TextUtils.isEmpty(commitBody)) {				//json中的commitBody存在
			    isExists = true;
			}else {												//删除跟json文件和图片
			    // A file written by saveItemBankJSONFile has only "itemBankAnswer", so it lands
			    // here and is deleted.
			    deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
			}
		}
        return  isExists;
	}

	/**String转JSONObject**/
	public static JSONObject getJSONObject(String homeworkId){
	    // Returns null when the file is missing, empty or not valid JSON.
	    JSONObject resultJson = null;
		String jsonContents = getJSONContent(homeworkId);
		if (!TextUtils.isEmpty(jsonContents)) {
		    try {
                resultJson = new JSONObject(jsonContents);
            }catch (JSONException e){
            }
        }
        return  resultJson;
	}

	/**获取json文件中提交时的内容**/
	public static String getJSONBody(JSONObject JSONObject){

        String JSONBody = null;
	    if (JSONObject != null) {
            try {
                // getString throws when "jsonBody" is absent, so the result stays null.
                JSONBody = JSONObject.getString("jsonBody");
            } catch (JSONException e) {
            }
        }
        return  JSONBody;
	}

	/***
	 * 获得提交时间
	 * @param JSONObject
     * @return
     */
	public static String getHomeworkAllTime(JSONObject JSONObject) {

		String homeworkAllTime = null;
		if (JSONObject != null) {
			try {
				// Same pattern as getJSONBody: a missing "homeworkAllTime" key leaves the result
				// null.
				homeworkAllTime = JSONObject.getString("homeworkAllTime");
			} catch (JSONException e) {
			}
		}
		return homeworkAllTime;
	}

    /**获取json文件中已经选择图片的路径集合**/
    public static List<File>  getImgFileList(JSONObject JSONObject){

        List<File> fileList = new ArrayList<File>();
        if (JSONObject != null) {
            try {
                // A missing "imgPathList" gives an empty list; each stored path becomes a File
                // again, with no check that it still exists.
                JSONArray array = JSONObject.getJSONArray("imgPathList");
                for (int i = 0;i < array.length();i ++) {
                    fileList.add(new File(array.get(i).toString()));
                }
            }catch (JSONException e){
            }
        }
        return  fileList;
    }

    public static String objectToJSON(Object objectBean) {

		String key = null;
		// Serializes any bean with default Gson settings; a null object gives the string "null".
		Gson gson = new Gson();
		key = gson.toJson(objectBean);
		return key;
	}

	/**保存题干里面的JSON文件和内容至路径**/
	public static void saveItemBankJSONFile(String homeworkId, Map<String, AnsItemBean>  ansBodyList){

		if (ansBodyList != null){

		    // A null map writes nothing; an empty map writes {"itemBankAnswer": []}.
		    JSONObject mainObj = new JSONObject();
            JSONArray array = null;
		    FileOutputStream fileOut = null;
			try {
				array = new JSONArray();
                for (String key : ansBodyList.keySet()) {
                    // Each bean is stored as a JSON string inside the array, not as a nested
                    // object, which is why the reader casts each element to String.
                    array.put(objectToJSON(ansBodyList.get(key)));
                }
				mainObj.put("itemBankAnswer", array);
			}catch (JSONException e){
				// A JSON build failure returns before the file is opened, so any earlier file
				// stays intact.
				return;
			}

			try{
				fileOut = new FileOutputStream(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + homeworkId + ".json");
				fileOut.write(mainObj.toString().getBytes());
				if (fileOut != null) {
					fileOut.close();
				}
			}catch (Exception e){
                deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
			}finally {
                if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException e) {
                        deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                    }
                }
            }
		}
	}

	/**读取题干中的信息**/
	public static Map<String, AnsItemBean> getItemBankAnswerMap(String homeworkId){

	    // Always returns a map; it is empty when the file is missing, unreadable or lacks
	    // "itemBankAnswer".
	    Map<String, AnsItemBean> ansBodyList = new HashMap<String, AnsItemBean>();
		String jsonContent = getJSONContent(homeworkId);
		if (!TextUtils.isEmpty(jsonContent)) {
		    try {
				JSONObject reAnswer = new JSONObject(jsonContent);
                JSONArray array = reAnswer.getJSONArray("itemBankAnswer");
                for (int i = 0; i < array.length(); i ++) {
                    // The cast matches the string encoding written by saveItemBankJSONFile; an
                    // element stored any other way throws ClassCastException, which is not caught
                    // here.
                    String objJson =  (String) array.get(i);
					AnsItemBean ansBean = new Gson().fromJson(objJson, AnsItemBean.class);
                    // Keys are renumbered "0", "1", ... in array order, so the original map keys
                    // are not restored, and the order follows the saved map's keySet iteration.
                    ansBodyList.put(String.valueOf(i), ansBean);
                }
            }catch (JSONException e){
            }
        }
        return  ansBodyList;
	}
}

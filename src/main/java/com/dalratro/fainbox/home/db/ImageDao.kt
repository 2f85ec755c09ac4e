/*
 * Stores Image rows grouped by tableName and keeps each group small. recordImage checks the
 * group's row count first and, at 15 or more, deletes up to 15 rows of that group before inserting
 * the new one.
 */
package com.dalratro.fainbox.home.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.dalratro.fainbox.home.vo.Image
import java.util.Date

@Dao
abstract class ImageDao {

    /**
     * Returns null when no row has this tableName.
     */
    @Query("SELECT * FROM Image WHERE tableName = :tableName LIMIT 1")
    abstract fun getImage(tableName: String): Image?

    @Query("DELETE FROM Image")
    abstract fun clearImages()

    /**
     * IGNORE drops an insert whose key clashes with a stored row, without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertImage(image: Image)

    @Query("Select count(id) from Image where tableName = :tableName")
    abstract fun getImageCount(tableName: String):Int

    /**
     * The subquery has no ORDER BY, so which 15 rows of the group are removed is not defined here.
     */
    @Query("Delete from Image where id in (Select id from Image where tableName = :tableName limit 15)")
    abstract fun deleteImagesByTable(tableName: String)


    /**
     * This raw insert does not go through the cap in recordImage.
     */
    @Query("INSERT INTO Image (tableName, date, value) VALUES (:tableName, :date, :value)")
    abstract fun insertImageRecord(tableName:String, date:Date, value:String)

    open fun recordImage(image: Image){
        // With 15 rows stored, up to 15 are deleted, leaving 0, and the insert makes it 1.
        if(getImageCount(image.tableName) >= 15){
            deleteImagesByTable(image.tableName)
        }
        insertImage(image)
    }
}

package jp.co.bravoro.alligatorxx.modules.match

import java.io.File
import org.junit.rules.ExternalResource
import stubserver.jobsshopDataFile

/**
 * Has the stub server answer a test's jobsshop calls from [file] (in stubs/stubserver, of jobsshop.json's shape), and
 * gives the next test the file it had.
 */
class JobsshopDataRule(private val file: String) : ExternalResource() {
    private val data = jobsshopDataFile

    override fun before() {
        jobsshopDataFile = File("../stubs/stubserver/$file")
    }

    override fun after() {
        jobsshopDataFile = data
    }
}

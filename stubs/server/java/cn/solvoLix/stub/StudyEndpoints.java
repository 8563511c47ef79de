// Stand-in for the app's server: placeholder.
package cn.solvoLix.stub;
final class StudyEndpoints { static void register(StubServer s) { } }

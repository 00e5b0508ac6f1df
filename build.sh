# Makes what Maven can't (the AARs' classes, R), then runs Maven.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
for a in target/dependency/*.aar; do unzip -p "$a" classes.jar > target/c.jar; unzip -qo target/c.jar -d target/classes; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -J target -F target/res.apk \
  -I /usr/share/android-framework-res/framework-res.apk
javac -d target/classes target/jallevel/*/*/R.java
mvn "$@"

#!/bin/bash
# Developer aid, not used by the build: a fast compile of what the pom builds, for reading errors.
# usage: [QC_POM=other-pom.xml] tools/quick-compile.sh [LOG]   (run `mvn -q generate-sources` once first)
set -u
cd "$(dirname "$0")/.."
W=$(mktemp -d /tmp/qc.XXXX); LOG=${1:-$W/errors.log}
M=~/.m2/repository
FW=/usr/share/android-framework-res/framework-res.apk
# excludes from the pom's built.excludes
python3 - "$W" <<'PY'
import re,sys,pathlib,fnmatch
w=sys.argv[1]
import os
pom=open(os.environ.get('QC_POM','pom.xml')).read()
ex=re.search(r'<built.excludes>(.*?)</built.excludes>',pom,re.S).group(1)
pats=[p.strip() for p in re.split(r'[,\s]+',ex) if p.strip()]
def rx(p):
    r=re.escape(p).replace(r'\*\*/','(.*/)?').replace(r'\*\*','.*').replace(r'\*','[^/]*')
    return re.compile('^'+r+'$')
rs=[rx(p) for p in pats]
j=open(w+'/java.txt','w'); k=open(w+'/kt.txt','w')
for root in ('src/main/java','stubs'):
    for f in pathlib.Path(root).rglob('*'):
        if f.suffix not in ('.java','.kt'): continue
        rel=str(f.relative_to(root))
        if root=='src/main/java' and any(r.match(rel) for r in rs): continue
        (j if f.suffix=='.java' else k).write(str(f)+'\n')
PY
SARGS=(-S src/main/res)
for d in target/aar/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && SARGS+=(-S "$d/res"); done
PKGS=$(for d in target/aar/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | paste -sd:):com.google.android.ads.nativetemplates
mkdir -p $W/gen
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id -M src/main/AndroidManifest.xml "${SARGS[@]}" -I $FW -J $W/gen --extra-packages "$PKGS" > $W/aapt.log 2>&1 || { cat $W/aapt.log; echo "AAPT FAILED"; }
find $W/gen -name '*.java' >> $W/java.txt
CP="target/classes:$(cat /tmp/cpj.txt 2>/dev/null)"
[ -f /tmp/cpj.txt ] || { mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt >/dev/null; tr ':' '\n' </tmp/cp.txt | grep -v '\.aar$' | paste -sd: > /tmp/cpj.txt; CP="target/classes:$(cat /tmp/cpj.txt)"; }
KC=$(ls $M/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/*.jar):$(ls $M/org/jetbrains/kotlin/kotlin-stdlib/2.2.10/*.jar):$(ls $M/org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/*.jar 2>/dev/null):$(ls $M/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar | tail -1):$(ls $M/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/*.jar):$(ls $M/org/jetbrains/intellij/deps/trove4j/*/*.jar | tail -1):$(ls $M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1):$(ls $M/org/jetbrains/annotations/13.0/*.jar)
mkdir -p $W/kout $W/jout
if [ -s $W/kt.txt ]; then
  java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -jvm-target 17 -cp "$CP" -d $W/kout $(cat $W/kt.txt) $(cat $W/java.txt) > $W/kotlin.log 2>&1
fi
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $W/jout -cp "$W/kout:$CP" @$W/java.txt > $W/javac.log 2>&1
cat $W/kotlin.log $W/javac.log > "$LOG"
echo "kotlin errors: $(grep -c 'error:' $W/kotlin.log 2>/dev/null)  javac errors: $(grep -c ': error:' $W/javac.log)  log: $LOG"
